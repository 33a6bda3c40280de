/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the discovery provider of
 * Google Cast discovery: the way Cast receivers are found. Cast receivers announce themselves by
 * DNS-SD ("_googlecast._tcp", the CastService's DISCOVERY_FILTER), so it searches the way the
 * Zeroconf provider does (see ZeroconfDiscoveryProvider): the receiver's name is the "fn" of its
 * TXT record, its model the "md".
 */
package com.connectsdk.discovery.provider;

import android.content.Context;

public class CastDiscoveryProvider extends ZeroconfDiscoveryProvider {
    public CastDiscoveryProvider(Context context) {
        super(context);
    }
}
