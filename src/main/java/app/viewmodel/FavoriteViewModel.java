package app.viewmodel;

import tv.remote.universal.wifiremote.R;

/**
 * The count starts at 0 and the star state starts unstarred with the empty star icon.
 */
public final class FavoriteViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.g0_2 loading = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 tintColor = new androidx.lifecycle.g0_2(Integer.valueOf(R.color.colorWhite));
    public final androidx.lifecycle.g0_2 count = new androidx.lifecycle.g0_2(0);
    public final androidx.lifecycle.g0_2 starred = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 starIcon = new androidx.lifecycle.g0_2(Integer.valueOf(R.mipmap.ic_star_empty));
}
