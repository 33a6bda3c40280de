/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is ever loaded.
 * MobileAds: initialize and the global request configuration.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    static final String TAG = "Ads";
    static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static boolean initialized;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i(TAG, "Mobile Ads initialized (stand-in: every load ends in no fill)");
        }
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
        Log.i(TAG, "request configuration set, test devices " + configuration.testDeviceIds);
    }
}
