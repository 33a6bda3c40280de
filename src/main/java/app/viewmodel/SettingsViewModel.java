/*
 * Builds settings LiveData once, at construction, from stored preferences. Sound and auto-update
 * start false without reading preferences, and later preference changes are not picked up.
 */
package app.viewmodel;

import app.util.PrefKeys;
import app.util.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData vibrateEnabled;
    public final androidx.lifecycle.MutableLiveData deviceInfo;
    public final androidx.lifecycle.MutableLiveData soundEnabled = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData autoUpdateEnabled = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);

    public SettingsViewModel() {
        PreferenceStore preferences = com.bumptech.glide.manager.m_2.f();
        Intrinsics.checkNotNull(preferences);
        // The store and the stored value must both be non-null, or checkNotNull throws during
        // construction.
        Object obj = preferences.getValue(boolean.class, "disable_vibrate");
        Intrinsics.checkNotNull(obj);
        // The value is inverted: a stored disable_vibrate of true gives vibrateEnabled false.
        this.vibrateEnabled = new androidx.lifecycle.MutableLiveData(Boolean.valueOf(!((Boolean) obj).booleanValue()));
        PrefKeys prefKeys = PrefKeys.getInstance();
        Intrinsics.checkNotNull(prefKeys);
        this.deviceInfo = new androidx.lifecycle.MutableLiveData(prefKeys.isFeatureEnabled());
    }
}
