/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "Roku" of a
 * Roku player or TV (found by SSDP): apps, the channel store, media, keys and text. Roku's
 * External Control Protocol (plain HTTP requests on port 8060) keeps no session, so connect()
 * succeeds once the device has answered discovery. Its commands come with the issue on
 * controlling TVs: until then each answers that it is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.config.ServiceDescription;

public class RokuService extends DeviceService
        implements Launcher, MediaPlayer, MediaControl, KeyControl, TextInputControl {
    public static final String ID = "Roku";
    /** How discovery recognises the service: the SSDP search target it answers. */
    public static final String DISCOVERY_FILTER = "roku:ecp";

    public RokuService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }

    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        notCarriedOut("Launching app " + appInfo.getId(), listener);
    }

    public void launchAppStore(String appId, AppLaunchListener listener) {
        notCarriedOut("Opening the store page of app " + appId, listener);
    }
}
