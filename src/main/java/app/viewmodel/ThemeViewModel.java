/*
 * Holds an item's display state as live data: a background string, unset at first, a text color
 * resource starting white, a selected item and title both null, a selected flag starting false,
 * and the empty star icon.
 */
package app.viewmodel;

import tv.remote.universal.wifiremote.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ThemeViewModel extends ViewModel {
    public final MutableLiveData<String> background = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor = new MutableLiveData<>(Integer.valueOf(R.color.colorWhite));
    public final MutableLiveData<Integer> selectedItem = new MutableLiveData<>(null);
    public final MutableLiveData<String> selectedTitle = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> selected = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> icon = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
