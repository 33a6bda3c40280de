package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import launcher.BuildersKt;
import bindings.TextBindingAdapters;

import java.util.Collection;

/**
 * Holds the loaded list and starts a load only when nothing has been loaded yet.
 */
public final class ArtistsLoaderViewModel extends BaseHomeBinding {
    public final MutableLiveData items = new MutableLiveData();

    public final void load(Context context) {
        Collection current = (Collection) this.items.getValue();
        // A null or empty list triggers a launch; a filled list is kept, so repeat calls do not
        // reload.
        if (current == null || current.isEmpty()) {
            BuildersKt.launch(TextBindingAdapters.getViewModelScope(this), null, 0, new PhotoListLoadJob(this, context, null), 3);
        }
    }
}
