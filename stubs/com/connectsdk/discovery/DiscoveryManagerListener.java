/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: what DiscoveryManager tells
 * its listeners (on the main thread): a device found, changed or gone, or
 * discovery failed.
 */
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;

public interface DiscoveryManagerListener {
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device);

    void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error);
}
