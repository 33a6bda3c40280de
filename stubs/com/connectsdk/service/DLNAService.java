/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "DLNA" of a
 * DLNA media renderer (found by SSDP): shows images and plays media, with its volume. DLNA (plain
 * UPnP SOAP requests to the renderer) keeps no session, so connect() succeeds once the device has
 * answered discovery. Its commands come with the issue on controlling TVs: until then each
 * answers that it is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.config.ServiceDescription;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "DLNA";
    /** How discovery recognises the service: the SSDP search target it answers. */
    public static final String DISCOVERY_FILTER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    public DLNAService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }
}
