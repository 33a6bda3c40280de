/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is loaded unless a
 * test's own call (setFill) gives interstitial, app-open and native loads a fill.
 * NoFill is no SDK class: the stand-ins' shared answer to a load, which the ad classes of the
 * other packages (interstitial, appopen) reach too.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public final class NoFill {
    private NoFill() {
    }

    private static boolean fill;

    /** A test's own call: from now on interstitial, app-open and native loads are filled (or, false, not). */
    public static void setFill(boolean filled) {
        fill = filled;
    }

    /** A filled full-screen ad being shown: the content callback hears it shown, then, the user closing it at once, dismissed. */
    public static void showAndDismiss(FullScreenContentCallback callback) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        }
    }

    /** Answers a load that a fill can serve: onFill on the main thread when set, else no fill. */
    public static void answer(String adUnitId, Consumer<LoadAdError> onFailure, Runnable onFill) {
        if (fill) {
            new Handler(Looper.getMainLooper()).post(onFill);
        } else {
            deliver(adUnitId, onFailure);
        }
    }

    /**
     * Answers a request for the ad unit adUnitId: on the main thread, after the load call has
     * returned, onFailure gets a "no fill" error.
     */
    public static void deliver(String adUnitId, Consumer<LoadAdError> onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(MobileAds.TAG, "no fill for ad unit " + adUnitId);
            onFailure.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
        });
    }
}
