/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: an app or media started on
 * a TV, by its id and the service that started it; close() ends it.
 */
package com.connectsdk.service.sessions;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public class LaunchSession {
    private final String appId;
    private final DeviceService service;

    public LaunchSession(String appId, DeviceService service) {
        this.appId = appId;
        this.service = service;
    }

    public String getAppId() {
        return appId;
    }

    public DeviceService getService() {
        return service;
    }

    /** Ends the session on the TV, through the service that started it. */
    public void close(ResponseListener<Object> listener) {
        if (service != null) {
            service.closeLaunchSession(this, listener);
        } else {
            Util.postError(listener, new ServiceCommandError(ServiceCommandError.NOT_CARRIED_OUT,
                    "Closing " + appId + " needs the service that started it", null));
        }
    }
}
