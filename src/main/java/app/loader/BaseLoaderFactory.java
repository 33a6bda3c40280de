/*
 * Supplies the loader for one model class: build asks the shared multi-factory for the loaders
 * that turn File and Uri sources into modelClass, and wraps both, with the context, in a
 * MediaStoreUriLoader.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

public abstract class BaseLoaderFactory implements ModelLoaderFactory {

    public final Context context;
    public final Class modelClass;

    public BaseLoaderFactory(Context context,Class modelClass) {
        this.context = context;
        this.modelClass = modelClass;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // The loader built for File sources fills the fileLoader slot of the new loader despite
        // its local name, so swapping the two arguments would swap their roles.
        ModelLoader uriLoader = multiFactory.build(File.class, modelClass);
        ModelLoader uriUriLoader = multiFactory.build(Uri.class, modelClass);
        Context appContext = context;
        MediaStoreUriLoader loader = new MediaStoreUriLoader(appContext,uriLoader, uriUriLoader,modelClass);
        return loader;
    }

    @Override
    public void teardown() {}
}
