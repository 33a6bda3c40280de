/*
 * Builds ViewModels in one of two modes. It either runs the registered initializer for the
 * requested class or constructs a MediaViewModel from a stored Context. The type field selects the
 * mode, and payload holds the initializer array or the context to match.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodel.MediaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Object payload;
    // 0: built from initializers, 1: built from a context
    public final int type;

    public ViewModelFactory(InitializerEntry[] initializers) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.payload = initializers;
    }

    public ViewModelFactory(Context context) {
        this.type = 1;
        this.payload = context;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
            default:
                // In context mode modelClass is ignored, so every request returns a
                // MediaViewModel.
                return new MediaViewModel((Context) this.payload);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        switch (this.type) {
            case 0:
                InitializerEntry[] entries = (InitializerEntry[]) this.payload;

                ViewModel model = null;
                // The loop does not stop at the first match, so with duplicate classes the last
                // matching entry decides; if that entry returns something that is not a ViewModel,
                // model becomes null and the exception below is thrown.
                for (InitializerEntry initializerEntry : entries) {
                    if (Intrinsics.areEqual(initializerEntry.modelClass, modelClass)) {
                        Object result = initializerEntry.initializer.invoke(extras);
                        model = result instanceof ViewModel ? (ViewModel) result : null;
                    }
                }
                if (model != null) {
                    return model;
                }
                throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
            default:
                // Context mode discards the extras and defers to the one-argument create.
                return create(modelClass);
        }
    }
}
