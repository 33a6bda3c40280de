/*
 * Holds one LiveData tint, starting at the app's primary colour resource id.
 */
package app.viewmodel;

import tv.remote.universal.wifiremote.R;

public final class TintViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData primaryTint = new androidx.lifecycle.MutableLiveData(Integer.valueOf(R.color.colorPrimary));
}
