/*
 * Holds LiveData for a favorite entry: a tint starting white, a count starting at 0, a starred
 * flag starting false and a star icon starting empty, while loading has no start value.
 */
package app.viewmodel;

import tv.remote.universal.wifiremote.R;

public final class FavoriteViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData loading = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData tintColor = new androidx.lifecycle.MutableLiveData(Integer.valueOf(R.color.colorWhite));
    public final androidx.lifecycle.MutableLiveData count = new androidx.lifecycle.MutableLiveData(0);
    public final androidx.lifecycle.MutableLiveData starred = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    /** The names the Android TV row gives the caption (the app's name) and the icon. */
    public final androidx.lifecycle.MutableLiveData name = loading;
    /**
     * original is the same object as count, so setting either one updates the observers of both.
     */
    public final androidx.lifecycle.MutableLiveData original = count;
    public final androidx.lifecycle.MutableLiveData starIcon = new androidx.lifecycle.MutableLiveData(Integer.valueOf(R.mipmap.ic_star_empty));
}
