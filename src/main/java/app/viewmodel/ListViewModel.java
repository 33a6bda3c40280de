/*
 * Holds a header and a subtitle, both unset at first, and an icon resource id starting as the
 * empty star mipmap, each as live data.
 */
package app.viewmodel;

import tv.remote.universal.wifiremote.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ListViewModel extends ViewModel {
    public final MutableLiveData<String> header = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<Integer> icon = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
