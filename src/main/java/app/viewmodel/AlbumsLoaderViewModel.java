/*
 * Loads a list into items at most once per non-empty result: load launches a VideoListLoadJob in
 * the view-model scope, so the job is cancelled when the view model is cleared.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import java.util.Collection;

public final class AlbumsLoaderViewModel extends ProgressViewModel {
    public final MutableLiveData items = new MutableLiveData();
    // The load job publishes its result under the name albums: the same live data.
    public final MutableLiveData albums = items;

    public final void load(Context context) {
        Collection current = (Collection) this.items.getValue();
        // A job starts only when items is null or an empty collection; a non-empty list is kept
        // and no new job is launched.
        if (current == null || current.isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VideoListLoadJob(this, context).run(continuation));
        }
    }
}
