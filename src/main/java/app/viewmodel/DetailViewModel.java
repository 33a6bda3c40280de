package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * One YouTube result row (recycler_item_youtube): the video title, its channel and the thumbnail
 * URL. LoadMoreAdapter sets them when it binds the row.
 */
public final class DetailViewModel extends ViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> channelTitle = new MutableLiveData<>();
    public final MutableLiveData<String> thumbnail = new MutableLiveData<>();
}
