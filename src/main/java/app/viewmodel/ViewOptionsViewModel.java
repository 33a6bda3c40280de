/*
 * Holds view options as live data: a header, unset at first, a white background color resource,
 * padding 0, a hidden flag starting false, and the empty star icon.
 */
package app.viewmodel;

import tv.remote.universal.wifiremote.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ViewOptionsViewModel extends ViewModel {
    public final MutableLiveData<String> header = new MutableLiveData<>();
    public final MutableLiveData<Integer> background = new MutableLiveData<>(Integer.valueOf(R.color.colorWhite));
    public final MutableLiveData<Integer> padding = new MutableLiveData<>(Integer.valueOf(0));
    public final MutableLiveData<Boolean> hidden = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> icon = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
