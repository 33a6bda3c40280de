package app.viewmodel;

import tv.remote.universal.wifiremote.R;

/**
 * The tint, selected flag and icon start in the unselected state, while items and selection start
 * unset.
 */
public final class ListStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.g0_2 items = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 selection = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 tintColor = new androidx.lifecycle.g0_2(Integer.valueOf(R.color.colorWhite));
    public final androidx.lifecycle.g0_2 selected = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 icon = new androidx.lifecycle.g0_2(Integer.valueOf(R.mipmap.ic_star_empty));
}
