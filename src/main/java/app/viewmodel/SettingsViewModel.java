package app.viewmodel;

import app.util.PrefKeys;
import app.util.PreferenceStore;
import checks.RuntimeChecks;

public final class SettingsViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.g0_2 vibrateEnabled;
    public final androidx.lifecycle.g0_2 deviceInfo;
    public final androidx.lifecycle.g0_2 soundEnabled = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 autoUpdateEnabled = new androidx.lifecycle.g0_2(Boolean.FALSE);

    /**
     * Flags are read once when the view model is built; later preference changes are not reflected
     * here.
     */
    public SettingsViewModel() {
        PreferenceStore preferences = com.bumptech.glide.manager.m_2.f();
        RuntimeChecks.checkNotNull(preferences);
        Object obj = preferences.getValue(boolean.class, "disable_vibrate");
        RuntimeChecks.checkNotNull(obj);
        // The stored key is "disable_vibrate", so its value is inverted to get the enabled flag.
        this.vibrateEnabled = new androidx.lifecycle.g0_2(Boolean.valueOf(!((Boolean) obj).booleanValue()));
        PrefKeys prefKeys = PrefKeys.Companion.getInstance();
        RuntimeChecks.checkNotNull(prefKeys);
        this.deviceInfo = new androidx.lifecycle.g0_2(prefKeys.isEnabled());
    }
}
