package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import tv.remote.universal.wifiremote.R;

/**
 * Colour of the videos screen's tab strip: a colour resource id, the primary colour at first.
 */
public final class TabsViewModel extends ViewModel {
    public final MutableLiveData<Integer> tabColor = new MutableLiveData<>(R.color.colorPrimary);
}
