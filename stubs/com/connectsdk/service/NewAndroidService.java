/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "AndroidTV2" of
 * a newer Android TV (found by Zeroconf; the app's "AndroidTV2"). The app drives it with its own
 * remote protocol, so the service only tells that the TV is there: it counts as connected once
 * found.
 */
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class NewAndroidService extends DeviceService {
    public static final String ID = "AndroidTV2";
    /** How discovery recognises the service: the DNS-SD service type it announces. */
    public static final String DISCOVERY_FILTER = "_androidtvremote2._tcp.local.";

    public NewAndroidService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }
}
