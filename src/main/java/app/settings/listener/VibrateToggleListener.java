/*
 * Saves the switch state inverted as disable_vibrate: checked stores false, unchecked stores true.
 * No view model update or analytics event happens here.
 */
package app.settings.listener;

import com.bumptech.glide.manager.AnalyticsProvider;
import android.widget.CompoundButton;

import app.util.PreferenceStore;


public final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore preferenceStore = AnalyticsProvider.getPreferenceStore();
        preferenceStore.putValue(!isChecked, "disable_vibrate");
    }
}
