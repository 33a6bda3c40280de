package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class FileViewModel extends BaseHomeBinding {

    public final MutableLiveData<List> mediaList;
    public final boolean cloud;

    public FileViewModel(boolean z) {
        this.cloud = z;
        this.mediaList = new MutableLiveData<>();
    }

    public final void loadMedia(Context context) {
        List value = this.mediaList.getValue();
        // Loads only when the list has no value or is empty, so calls after a non-empty load do
        // nothing.
        if (value == null || value.isEmpty()) {
            ag.a_2.X(ma.d0_2.N(this), null, 0, new FileListLoadJob(context, this, null), 3);
        }
    }
}
