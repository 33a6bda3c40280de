/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is ever loaded.
 * InterstitialAdLoadCallback: the outcome of InterstitialAd.load.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
