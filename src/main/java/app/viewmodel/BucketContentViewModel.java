package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Collection;

/**
 * The bucket id must not be null; an empty id means the view model loads items from all buckets.
 */
public final class BucketContentViewModel extends ProgressViewModel {
    public final String bucketId;
    public final boolean includeSubfolders;
    public final androidx.lifecycle.MutableLiveData mediaItems = new androidx.lifecycle.MutableLiveData();
    // The load job publishes the items under the name buckets: the same live data.
    public final androidx.lifecycle.MutableLiveData buckets = mediaItems;

    public BucketContentViewModel(String str, boolean includeSubfolders) {
        Intrinsics.checkNotNullParameter(str, "bucketId");
        this.bucketId = str;
        this.includeSubfolders = includeSubfolders;
    }

    /** loadBuckets under the name the album's page (AllMediaFragment's callbacks) calls it by. */
    public final void loadMedia(Context context) {
        loadBuckets(context);
    }

    public final void loadBuckets(Context context) {
        androidx.lifecycle.LiveData liveData = this.mediaItems;
        // Load only while nothing has been loaded yet.
        if (liveData.getValue() == null || ((Collection) liveData.getValue()).isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AlbumListLoadJob(context, this).run(continuation));
        }
    }
}
