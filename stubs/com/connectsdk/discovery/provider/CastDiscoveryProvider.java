/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the discovery provider of
 * Google Cast discovery: the way Cast receivers are found. It does no network discovery yet (that
 * comes with the issue on finding TVs), so between start() and stop() it reports nothing and no
 * device appears by itself.
 */
package com.connectsdk.discovery.provider;

import android.content.Context;

import com.connectsdk.discovery.DiscoveryProvider;

public class CastDiscoveryProvider extends DiscoveryProvider {
    public CastDiscoveryProvider(Context context) {
        super(context);
    }
}
