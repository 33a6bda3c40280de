package app.viewmodel;

import tv.remote.universal.wifiremote.R;

/**
 * The tint starts as the primary colour resource id, not a resolved colour value.
 */
public final class TintViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.g0_2 primaryTint = new androidx.lifecycle.g0_2(Integer.valueOf(R.color.colorPrimary));
}
