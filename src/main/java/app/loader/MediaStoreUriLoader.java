/*
 * Claims Uri models that point into the MediaStore on API 29 and later, and turns each one into
 * load data. That data pairs a key made from the Uri with a MediaStoreFetcher, which carries the
 * File and Uri loaders, the requested size, the options and the output class.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.cache.key.ObjectKey;
import app.image.Options;

import model.LoadData;
import model.ModelLoader;

import media.MediaStoreUtils;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Context context;

    public final ModelLoader fileLoader;

    public final ModelLoader uriLoader;

    public final Class modelClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class modelClass){
        // Only the application context is kept, so a loader that outlives an activity does not
        // hold on to that activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.modelClass = modelClass;
    }


    @Override
    public final boolean handles(Object model){
        // Because of this cast, a model that is not a Uri throws ClassCastException instead of
        // returning false. Below API 29 every Uri is declined.
        Uri model2 = (Uri) model;
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtils.isMediaStoreUri(model2);

    }
    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options){

        Uri uri = (Uri) model;
        // The cache key comes from the Uri alone, so the same Uri loaded at different sizes or
        // options shares one key.
        ObjectKey objectKey = new ObjectKey(uri);
        Context context = this.context;
        ModelLoader fileLoader = this.fileLoader;
        ModelLoader uriLoader = this.uriLoader;
        MediaStoreFetcher fetcher = new MediaStoreFetcher(context, fileLoader, uriLoader,uri, width, height, options,modelClass);
        LoadData loadData = new LoadData(objectKey, fetcher);
        return loadData;
    }
}
