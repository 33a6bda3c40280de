package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import launcher.BuildersKt;
import bindings.TextBindingAdapters;

import java.util.Collection;

/**
 * Holds the loaded list and starts a load only when the current one is null or empty.
 */
public final class AlbumsLoaderViewModel extends BaseHomeBinding {
    public final MutableLiveData items = new MutableLiveData();

    public final void load(Context context) {
        Collection current = (Collection) this.items.getValue();
        if (current == null || current.isEmpty()) {
            // A non-empty list is kept, so repeat calls do not reload.
            BuildersKt.launch(TextBindingAdapters.getViewModelScope(this), null, 0, new VideoListLoadJob(this, context, null), 3);
        }
    }
}
