/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the discovery provider of
 * Fire TV discovery: the way Amazon Fire TVs are found. Fire TVs announce their media player by
 * DNS-SD ("_amzn-wplay._tcp", the FireTVService's DISCOVERY_FILTER), so it searches the way the
 * Zeroconf provider does (see ZeroconfDiscoveryProvider): the player's name is the "n" (or "fn")
 * of its TXT record, else the instance name.
 * The Fire TV service makes a device of its own beside the one the same TV's SSDP services make
 * (joinsDevicesByAddress() is false): the device list hides it ("firetv" in its service names)
 * and lists the TV's DIAL device, and the Fire TV connection looks the Fire TV device up by the
 * friendly name (ListDeviceActivity.connectFireTvRemote).
 */
package com.connectsdk.discovery.provider;

import android.content.Context;

public class FireTVDiscoveryProvider extends ZeroconfDiscoveryProvider {
    public FireTVDiscoveryProvider(Context context) {
        super(context);
    }

    @Override
    public boolean joinsDevicesByAddress() {
        return false;
    }
}
