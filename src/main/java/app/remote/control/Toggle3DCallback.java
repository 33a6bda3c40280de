/*
 * Completes a 3D toggle: given the TV's current 3D state, it asks the current device's TVControl
 * to set the opposite. On error nothing is sent, so the state stays as it was.
 */
package app.remote.control;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.cast.CastManager;

public final class Toggle3DCallback implements TVControl.State3DModeListener {
    @Override
    public final void onError(ServiceCommandError error) { }

    @Override
    public final void onSuccess(Object object) {
        boolean enabled = ((Boolean) object).booleanValue();
        ConnectableDevice device = CastManager.device;
        if (device != null) {
            TVControl capability = device.getCapability(TVControl.class);
            if (capability != null) {
                capability.set3DEnabled(!enabled, null);
            }
        }
    }
}
