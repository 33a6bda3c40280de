/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "AndroidTV" of
 * an Android TV (found by Zeroconf). The app drives it with its own remote protocol, so the
 * service only tells that the TV is there.
 */
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class AndroidService extends DeviceService {
    public static final String ID = "AndroidTV";

    public AndroidService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }
}
