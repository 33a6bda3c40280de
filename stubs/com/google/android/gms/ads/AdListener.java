/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is ever loaded.
 * AdListener: the load events of a banner or native ad request.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
