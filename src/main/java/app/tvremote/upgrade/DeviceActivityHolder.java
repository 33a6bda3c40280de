/*
 * Pairs a list-device activity with one connectable device in two public final fields that the
 * constructor sets once.
 */
package app.tvremote.upgrade;

import com.connectsdk.device.ConnectableDevice;

import solmenia.app.tvremote.ui.activity.ListDeviceActivity;

public final class DeviceActivityHolder {
    public final ListDeviceActivity activity;
    public final ConnectableDevice device;

    public DeviceActivityHolder(ListDeviceActivity activity, ConnectableDevice device) {
        this.activity = activity;
        this.device = device;
    }
}
