/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "DIAL" of a
 * DIAL device (found by SSDP): starts apps. DIAL (plain HTTP requests to the app URL it
 * announced) keeps no session, so connect() succeeds once the device has answered discovery. Its
 * commands come with the issue on controlling TVs: until then each answers that it is not carried
 * out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.config.ServiceDescription;

public class DIALService extends DeviceService implements Launcher {
    public static final String ID = "DIAL";
    /** How discovery recognises the service: the SSDP search target it answers. */
    public static final String DISCOVERY_FILTER = "urn:dial-multiscreen-org:service:dial:1";

    public DIALService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }
}
