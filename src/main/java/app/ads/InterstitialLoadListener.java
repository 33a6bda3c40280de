/*
 * Receives the result of AdManager.loadInterstitialAd. A loaded ad is stored for the next show. A
 * failure clears the stored ad, lowers the loading flag and schedules another load attempt five
 * minutes later on the main thread.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdManager adManager = this.manager;
        adManager.interstitialAd = null;
        // Must be lowered before the retry runs, or loadInterstitialAd would skip the request; the
        // retry still passes the same consent and premium checks, so it may make no request.
        adManager.interstitialLoading = false;
        String errMsg = adError.toString();
        Intrinsics.checkNotNullExpressionValue(errMsg, "adError.toString()");
        // retry after five minutes
        new Handler(Looper.getMainLooper()).postDelayed(adManager::loadInterstitialAd, 300000L);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Kept for the next showInterstitial; a new load may start again once it has been shown.
        this.manager.interstitialAd = interstitialAd;
        this.manager.interstitialLoading = false;
    }
}
