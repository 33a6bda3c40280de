/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is ever loaded.
 * InterstitialAd: the load of a full-screen ad; it ends in no fill unless a test set one
 * (NoFill.setFill): then the ad loads, and showing it calls its content callback as shown and,
 * the user closing it at once, dismissed.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        NoFill.answer(adUnitId, callback::onAdFailedToLoad, () -> callback.onAdLoaded(new InterstitialAd() {
            private FullScreenContentCallback contentCallback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                contentCallback = callback;
            }

            @Override
            public void show(Activity activity) {
                NoFill.showAndDismiss(contentCallback);
            }
        }));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
