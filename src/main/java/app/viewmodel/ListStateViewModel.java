/*
 * Holds list screen state as LiveData: items and selection start with no value, the tint starts
 * white, the selected flag starts false and the icon starts as the empty star.
 */
package app.viewmodel;

import tv.remote.universal.wifiremote.R;

public final class ListStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData items = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData selection = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData tintColor = new androidx.lifecycle.MutableLiveData(Integer.valueOf(R.color.colorWhite));
    /**
     * selected and icon are separate objects, so changing one does not notify observers of the
     * other.
     */
    public final androidx.lifecycle.MutableLiveData selected = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData icon = new androidx.lifecycle.MutableLiveData(Integer.valueOf(R.mipmap.ic_star_empty));
}
