package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * The songs of one album or one artist: albumId or artistId is -1 when it does not filter; both -1
 * means all songs. The load state comes from ProgressViewModel.
 */
public final class SongListViewModel extends ProgressViewModel {
    public final long albumId;
    public final long artistId;
    public final MutableLiveData<java.util.List> songs = new MutableLiveData<>();

    public SongListViewModel(long albumId, long artistId) {
        this.albumId = albumId;
        this.artistId = artistId;
    }

    /** Loads the songs (SongListLoadJob) while none are loaded yet. */
    public final void load(android.content.Context context) {
        java.util.List current = songs.getValue();
        if (current == null || current.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SongListLoadJob(context, this).run(continuation));
        }
    }
}
