/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "Garralia" of a
 * Garralia TV (the code's name for this SmartCast-style family; found by Zeroconf). The app drives
 * it with its own client, so the service only tells that the TV is there: it counts as connected
 * once found.
 */
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class VizioService extends DeviceService {
    public static final String ID = "Garralia";
    /** How discovery recognises the service: the DNS-SD service type it announces. */
    public static final String DISCOVERY_FILTER = "_viziocast._tcp.local.";

    public VizioService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }
}
