/*
 * Fetches a SourceModel's URL asynchronously as an InputStream for the image loader. loadData
 * builds a request from the model's URL and headers, stores the callback and enqueues a RealCall
 * with this object as its Callback. onResponse wraps a successful body in a
 * ContentLengthInputStream and hands it to the callback, while failed responses and I/O failures
 * go to onLoadFailed. cleanup closes the stream and body and drops the callback, and cancel
 * cancels the in-flight call if there is one.
 */
package app.image.network;

import android.util.Log;

import app.image.DataSource;
import app.image.OutOfSpaceException;
import app.util2.ContentLengthInputStream;

import calls.RealCall;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import id.Call;
import id.CallFactory;
import id.Callback;
import id.HttpClient;
import id.Request;
import id.RequestBuilder;
import id.Response;
import id.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import model.SourceModel;

import util.MediaStoreUtils;

public final class OkHttpFetcher implements DataFetcher, Callback {
    public final CallFactory callFactory;
    /**
     * Volatile because cancel can run on a different thread from the one that set the call in
     * loadData.
     */
    public volatile RealCall call;
    public DataFetcher.DataCallback callback;
    public final SourceModel model;
    public ResponseBody responseBody;
    public ContentLengthInputStream stream;

    public OkHttpFetcher(CallFactory callFactory2, SourceModel model2) {
        this.callFactory = callFactory2;
        this.model = model2;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback2) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(this.model.toUrl());
        for (Map.Entry<String, String> headerEntry : ((Map<String, String>) this.model.headers.getHeaders()).entrySet()) {
            requestBuilder.headers.add(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before the call is enqueued, because the response may arrive on
        // another thread at any time after enqueue.
        this.callback = callback2;
        this.call = new RealCall((HttpClient) this.callFactory, request, false);
        this.call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // A close failure on the stream is ignored, so the body is still closed and the callback
        // still cleared.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException e) {
        }
        if (this.responseBody != null) {
            this.responseBody.close();
        }
        this.callback = null;
    }

    @Override
    public void cancel() {
        RealCall local = this.call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call2, IOException e) {
        // Level 3 is Log.DEBUG; the failure is logged only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        this.callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call2, Response response) {
        // The body is kept even for an unsuccessful response, so cleanup closes it in both
        // outcomes.
        this.responseBody = response.body;
        if (response.isSuccessful()) {
            ResponseBody body = this.responseBody;
            MediaStoreUtils.requireNonNull(body);
            long contentLength = body.contentLength();
            ContentLengthInputStream contentLengthInputStream = new ContentLengthInputStream(this.responseBody.byteStream(), contentLength);
            this.stream = contentLengthInputStream;
            this.callback.onDataReady(contentLengthInputStream);
            return;
        }
        // A non-2xx response is reported with its status message and code instead of delivering
        // the body.
        this.callback.onLoadFailed(new OutOfSpaceException(response.message, response.code, null));
    }
}
