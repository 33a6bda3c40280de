package app.settings.listener;

import android.widget.CompoundButton;

import app.util.PreferenceStore;


/**
 * The stored flag is the inverse of the switch: checked means vibration on, so "disable_vibrate"
 * gets false.
 */
public final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore preferenceStore = PreferenceStore.instance;
        preferenceStore.putValue(!isChecked, "disable_vibrate");
    }
}
