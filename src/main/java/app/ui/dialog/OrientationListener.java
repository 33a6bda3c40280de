/*
 * Watches device orientation at rate 3 (SensorManager.SENSOR_DELAY_NORMAL). On each sensor update
 * it compares the display's rotation with the helper's lastRotation. Only when that rotation has
 * changed does it record the new value and post a delayed task, 250 ms later, to the preview
 * host's handler.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import callbacks.DeviceConnection;
import rotation.RotationHelper;

public final class OrientationListener extends OrientationEventListener {
    public final RotationHelper helper;

    public OrientationListener(RotationHelper rotationHelper, Context context) {
        super(context, 3);
        this.helper = rotationHelper;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        RotationHelper helper = this.helper;
        WindowManager windowManager = (WindowManager) helper.windowManager;
        DeviceConnection deviceConnection = (DeviceConnection) helper.callback;
        // Both the window manager and the callback must be present; with either one missing,
        // updates are ignored.
        if ((windowManager != null) && deviceConnection != null) {
            int newRotation = ((WindowManager) helper.windowManager).getDefaultDisplay().getRotation();
            if (newRotation != helper.lastRotation) {
                helper.lastRotation = newRotation;
                PreviewHost previewHost = (PreviewHost) deviceConnection.target;
                previewHost.handler.postDelayed(new androidx.activity.b_2(deviceConnection, 15), 250);
            }
        }
    }
}
