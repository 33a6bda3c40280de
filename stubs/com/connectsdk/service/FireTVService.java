/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "FireTV" of an
 * Amazon Fire TV (found by FireTVDiscoveryProvider): shows images and plays media.
 * The remote control itself is the app's own API on the TV (app.pairing.ui.FireTvRemoteManager),
 * so this service keeps no session: connect() reports it connected at once. Showing and playing
 * media comes with the casting issue: until then each of those commands answers that it is not
 * carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.config.ServiceDescription;

public class FireTVService extends DeviceService implements MediaPlayer, MediaControl {
    public static final String ID = "FireTV";
    /** How discovery recognises the service: the DNS-SD service type it announces. */
    public static final String DISCOVERY_FILTER = "_amzn-wplay._tcp.local.";

    public FireTVService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }
}
