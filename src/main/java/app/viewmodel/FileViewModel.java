package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class FileViewModel extends ProgressViewModel {

    public final MutableLiveData<List> mediaList;
    public final MutableLiveData<List> files;
    public final MutableLiveData<List> albums;
    public final boolean cloud;

    public FileViewModel(boolean z) {
        this.cloud = z;
        this.mediaList = new MutableLiveData<>();
        // The load job publishes the buckets under the name files: the same live data.
        this.files = this.mediaList;
        this.albums = this.mediaList;
    }

    /** loadMedia under the name the albums page (AllAlbumFragment) calls it by. */
    public final void loadAlbums(Context context) {
        loadMedia(context);
    }

    public final void loadMedia(Context context) {
        List value = this.mediaList.getValue();
        // Loads only when the list has no value or is empty, so calls after a non-empty load do
        // nothing.
        if (value == null || value.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FileListLoadJob(context, this).run(continuation));
        }
    }
}
