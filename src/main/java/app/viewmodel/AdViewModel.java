/*
 * Holds an ad switch that starts on and a live tint colour whose first value is the cast item tint
 * resource id.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import tv.remote.universal.wifiremote.R;

public final class AdViewModel extends ViewModel {

    public boolean enabled = true;

    public final MutableLiveData<Integer> tintColor = new MutableLiveData<>(Integer.valueOf(R.color.tint_cast_item));
}
