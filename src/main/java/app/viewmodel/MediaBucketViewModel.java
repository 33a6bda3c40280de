package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * One photo or video album row: its bucket id, cover image path, name, item count and whether it
 * holds photos (false means videos). All start unset (null).
 */
public final class MediaBucketViewModel extends ViewModel {
    public final MutableLiveData<String> bucketId = new MutableLiveData<>();
    public final MutableLiveData<String> coverPath = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Integer> mediaCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isImage = new MutableLiveData<>();
}
