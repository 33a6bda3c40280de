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

    /** Ends the session on the TV; the stand-in cannot do that yet and answers so. */
    public void close(ResponseListener<Object> listener) {
        Util.postError(listener, new ServiceCommandError(ServiceCommandError.NOT_CARRIED_OUT,
                "Closing " + appId + " on " + (service != null ? service.getServiceName() : "the TV")
                        + " is not carried out by the ConnectSDK stand-in yet", null));
    }
}
