/*
 * Holds an observable colour resource id, which starts as the app's primary colour resource.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import tv.remote.universal.wifiremote.R;

public final class ThemeViewModel2 extends ViewModel {
   public final MutableLiveData themeColor = new MutableLiveData(Integer.valueOf(R.color.colorPrimary));
}
