/*
 * Holds a title, unset at first, and an icon resource id that starts as the empty star mipmap,
 * each as live data.
 */
package app.viewmodel;

import tv.remote.universal.wifiremote.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ActionViewModel extends ViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Integer> icon = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
