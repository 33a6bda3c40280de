package app.viewmodel;

import tv.remote.universal.wifiremote.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Title and icon for one entry; the icon defaults to the empty star.
 */
public final class IconViewModel extends ViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Integer> icon = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
    /** The names the app list gives them for a Roku channel: its id (the binding loads its icon by it) and the star. */
    public final MutableLiveData<String> channelId = title;
    public final MutableLiveData<Integer> starIcon = icon;
}
