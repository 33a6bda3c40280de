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
}
