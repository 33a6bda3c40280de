package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * The IPTV playlists screen (fragment_iptv): the stored playlists, in the order the list shows
 * them, and whether there are none. emptyState is the value fragment_iptv's binding reads as
 * loading (its label is the empty text).
 */
public final class IptvViewModel extends ProgressViewModel {
    public final ArrayList<Object> playlists = new ArrayList<>();
    public final MutableLiveData<Boolean> emptyState = loading;
}
