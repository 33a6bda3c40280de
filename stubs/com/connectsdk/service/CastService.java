/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "Chromecast" of
 * a Google Cast receiver (found by CastDiscoveryProvider): shows images and plays media, with its
 * volume.
 * Talking to it comes with the issue on controlling TVs: until then each command answers that it
 * is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.config.ServiceDescription;

public class CastService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "Chromecast";
    /** How discovery recognises the service: the DNS-SD service type it announces. */
    public static final String DISCOVERY_FILTER = "_googlecast._tcp.local.";

    public CastService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }
}
