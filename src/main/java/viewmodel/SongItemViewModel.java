package viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.StatusViewModel;

/**
 * A song row (recycler_item_song): MediaAdapter sets the title, artist and artwork under these
 * names, the row's binding (ImageBindingImpl) reads them as status, message and progress.
 */
public final class SongItemViewModel extends StatusViewModel {
    public final MutableLiveData title = status;
    public final MutableLiveData artist = message;
    public final MutableLiveData artworkUri = progress;
}
