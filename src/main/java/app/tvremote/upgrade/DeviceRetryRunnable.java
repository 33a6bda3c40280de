/*
 * Retries a device connection from the device list screen. The type field picks a generic
 * connection (0) or a Fire TV remote connection (any other value). Each run passes on the stored
 * attempt number plus one.
 */
package app.tvremote.upgrade;

import com.connectsdk.device.ConnectableDevice;

import solmenia.app.tvremote.ui.activity.ListDeviceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceRetryRunnable implements Runnable {
    // 0 = retry a generic connection, anything else = retry a Fire TV connection
    public final int type;
    public final ListDeviceActivity activity;
    public final ConnectableDevice device;
    /**
     * The attempt that just failed. run() hands on attempt + 1, so attempt 2 asks for attempt 3.
     */
    public final int attempt;

    public DeviceRetryRunnable(ListDeviceActivity listDeviceActivity, ConnectableDevice connectableDevice, int i, int i2) {
        this.type = i2;
        this.activity = listDeviceActivity;
        this.device = connectableDevice;
        this.attempt = i;
    }

    @Override
    public final void run() {
        int i = this.type;
        ListDeviceActivity listDeviceActivity = this.activity;
        int i2 = this.attempt;
        ConnectableDevice connectableDevice = this.device;
        switch (i) {
            case 0:
                int i3 = ListDeviceActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                // The generic retry is skipped when the activity is finishing or destroyed.
                if (!listDeviceActivity.isDestroyed() && !listDeviceActivity.isFinishing()) {
                    listDeviceActivity.connectDevice(i2 + 1, connectableDevice);
                    return;
                }
                return;
            default:
                int i4 = ListDeviceActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                // This branch has no lifecycle check and always calls the activity.
                listDeviceActivity.connectFireTvRemote(i2 + 1, connectableDevice);
                return;
        }
    }
}
