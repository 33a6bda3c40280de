/*
 * Completes a mute toggle: given the current mute state, it sets the opposite through the current
 * device's VolumeControl, so true leads to setMute(false). Errors are ignored and no change is
 * made.
 */
package app.remote.control;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.cast.CastManager;

public final class ToggleMuteCallback implements VolumeControl.MuteListener {
    @Override
    public final void onError(ServiceCommandError error) {}

    @Override
    public final void onSuccess(Object object) {
        boolean mute = ((Boolean) object).booleanValue();
        ConnectableDevice device = CastManager.device;
        if (device != null) {
            VolumeControl capability = device.getCapability(VolumeControl.class);
            if (capability != null) {
                capability.setMute(!mute, null);
            }
        }
    }
}
