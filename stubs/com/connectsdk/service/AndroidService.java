/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "AndroidTV" of
 * an Android TV (found by Zeroconf). The app drives it with its own remote protocol, so the
 * service only tells that the TV is there: it counts as connected once found.
 */
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class AndroidService extends DeviceService {
    public static final String ID = "AndroidTV";
    /** How discovery recognises the service: the DNS-SD service type it announces. */
    public static final String DISCOVERY_FILTER = "_androidtvremote._tcp.local.";

    public AndroidService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }
}
