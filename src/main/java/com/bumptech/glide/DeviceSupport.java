package com.bumptech.glide;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.AndroidService;
import com.connectsdk.service.FireTVService;
import com.connectsdk.service.NewAndroidService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.VizioService;
import com.connectsdk.service.WebOSTVService;

import java.util.Locale;

/**
 * Tells which TV family a discovered device belongs to, from the ConnectSDK services it was found
 * with (the R8 class com.bumptech.glide.d_2 in the callers). Each family has its own remote
 * protocol: Roku (ECP), Fire TV, LG webOS, Sony (IRCC), Android TV ("AndroidTV" and the newer
 * "AndroidTV2" service) and Garralia.
 */
public final class DeviceSupport {
    private DeviceSupport() {
    }

    /** d_2.i1: found by ConnectSDK's Roku service. */
    public static boolean isRoku(ConnectableDevice device) {
        return hasService(device, RokuService.ID);
    }

    /**
     * d_2.V0: found by ConnectSDK's Fire TV service, or listed by its DIAL description, whose
     * manufacturer is Amazon (the device list shows a Fire TV as that DIAL device).
     */
    public static boolean isFireTv(ConnectableDevice device) {
        String manufacturer = getManufacturer(device);
        return hasService(device, FireTVService.ID)
                || manufacturer != null && manufacturer.toLowerCase(Locale.ROOT).contains("amazon");
    }

    /** d_2.a1: an LG TV found by ConnectSDK's webOS service. */
    public static boolean isLgWebOs(ConnectableDevice device) {
        return hasService(device, WebOSTVService.ID);
    }

    /** d_2.j1: a Sony TV, told by the manufacturer its SSDP description announces. */
    public static boolean isSony(ConnectableDevice device) {
        String manufacturer = getManufacturer(device);
        return manufacturer != null && manufacturer.toLowerCase(Locale.ROOT).contains("sony");
    }

    /** d_2.O0: found by either Android TV remote service. */
    public static boolean isAndroidTv(ConnectableDevice device) {
        return hasService(device, AndroidService.ID) || isAndroidTv2(device);
    }

    /** d_2.c1: found by the newer Android TV remote service (remote protocol v2). */
    public static boolean isAndroidTv2(ConnectableDevice device) {
        return hasService(device, NewAndroidService.ID);
    }

    /** d_2.p1: found by the Garralia service. */
    public static boolean isGarralia(ConnectableDevice device) {
        return hasService(device, VizioService.ID);
    }

    /** d_2.x1: the manufacturer the device announced, or null. */
    public static String getManufacturer(ConnectableDevice device) {
        return device == null ? null : device.getManufacturer();
    }

    private static boolean hasService(ConnectableDevice device, String serviceName) {
        return device != null && device.getServiceByName(serviceName) != null;
    }
}
