/*
 * Runs paged image searches through the Google API service and keeps the results in live data for
 * the image screen. A new search (z false) clears the results and sets loading, unless the same
 * query already has results. A next page (z true) keeps the results. Each call logs an analytics
 * event, then requests up to 9 images after those already loaded. The request runs on the IO
 * scheduler and is delivered on the main thread; success and error each go to an ImageListHandler.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.ApiFactory;
import app.notification.EventNameBuilder;
import solmenia.app.tvremote.api.GoogleApiService;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;

import java.util.List;

public final class MediaOwnerViewModel extends ViewModel {
    public final MutableLiveData<List> results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>(Boolean.FALSE);

    public String query = "Hello";

    /** search under the name the image screen's scroll listener calls it by. */
    public final void load(String str, boolean z) {
        search(str, z);
    }

    public final void search(String str, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "query");
        MutableLiveData<List> mutableLiveData = this.results;
        if (!z) {
            int i = 0;
            if (mutableLiveData.getValue() != null) {
                List value = mutableLiveData.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                i = value.size();
            }
            // A different query, or the same one with no results yet, restarts the list; the same
            // query with results returns with no request and no event.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.query, str) || i <= 0) {
                this.query = str;
                mutableLiveData.setValue(kotlin.collections.CollectionsKt.emptyList());
                this.loading.setValue(Boolean.TRUE);
                this.failed.setValue(Boolean.FALSE);
            } else {
                return;
            }
        }
        String substring = EventNameBuilder.substringChecked(40, 22, "zz_search_image_online", 0,
                "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics == null) {
            // firebaseAnalytics must be initialized on the application before any search, or this
            // throws.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(substring, bundle);
        GoogleApiService service = ApiFactory.create();
        // startIndex is 1-based: with 18 results loaded it is 19.
        int startIndex = 1;
        if (mutableLiveData.getValue() != null) {
            List value2 = mutableLiveData.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value2);
            startIndex = 1 + value2.size();
        }
        int loaded = startIndex - 1;
        int count = 9;
        // The image search delivers at most 100 results in total.
        if (loaded + 9 >= 100) {
            // Example: with 95 loaded, count becomes 5. Only more than 100 loaded returns without
            // a request.
            count = 100 - loaded;
            if (count < 0) {
                return;
            }
        }
        NDKNativeKeyHelper.Companion companion = NDKNativeKeyHelper.Companion;
        NDKNativeKeyHelper instance = companion.i();
        kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
        String decodedPassword = instance.getDecodedPassword();
        NDKNativeKeyHelper instance2 = companion.i();
        kotlin.jvm.internal.Intrinsics.checkNotNull(instance2);
        // A next page still searches this.query, the one stored by the last new search, whatever
        // str is. The first consumer gets the results and the second gets errors.
        service.searchImages(decodedPassword, instance2.getGoogleCustomSearchCX(), this.query, count, startIndex, "image")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new CallbackAdapter(6, new ImageListHandler(z, this)),
                        new CallbackAdapter(7, new ImageListHandler(this, z)));
    }
}
