package app.viewmodel;

import android.content.Context;

import binding.TextBindingAdapters;
import checks.RuntimeChecks;
import launching.CoroutineLauncher;

import java.util.Collection;

/**
 * The bucket id must not be null; an empty id means the view model loads items from all buckets.
 */
public final class BucketContentViewModel extends ProgressViewModel {
    public final String bucketId;
    public final boolean includeSubfolders;
    public final androidx.lifecycle.g0_2 mediaItems = new androidx.lifecycle.g0_2();

    public BucketContentViewModel(String str, boolean includeSubfolders) {
        RuntimeChecks.checkParameterNotNull(str, "bucketId");
        this.bucketId = str;
        this.includeSubfolders = includeSubfolders;
    }

    public final void loadBuckets(Context context) {
        androidx.lifecycle.e0_2 liveData = this.mediaItems;
        // Load only while nothing has been loaded yet.
        if (liveData.d() == null || ((Collection) liveData.d()).isEmpty()) {
            CoroutineLauncher.launch(TextBindingAdapters.getViewModelScope(this), null, 0, new AlbumListLoadJob(context, this, null), 3);
        }
    }
}
