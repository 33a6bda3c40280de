/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is ever loaded.
 * AppOpenAd: the load of an app-open ad; it ends in no fill unless a test set one
 * (NoFill.setFill): then the ad loads, and showing it calls its content callback as shown, then
 * as dismissed.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoFill;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        NoFill.answer(adUnitId, callback::onAdFailedToLoad, () -> callback.onAdLoaded(new AppOpenAd() {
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }
    }
}
