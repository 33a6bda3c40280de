/*
 * Handles an interstitial's full-screen lifecycle for AdManager, which installs it just before
 * showing the ad. Once the ad appears, the manager's ad is cleared so it cannot be shown twice.
 * When the ad ends, by dismissal or by a failure to show, the caller's AdCloseListener is told
 * onAdClosed.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialContentListener extends FullScreenContentCallback {
    public final AdManager manager;

    public InterstitialContentListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager adManager = this.manager;
        AdCloseListener adCloseListener = adManager.callback;
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
        // Reloading here readies an ad for the next showInterstitial.
        adManager.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdManager adManager = this.manager;
        AdCloseListener adCloseListener = adManager.callback;
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
        adManager.callback = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.manager.interstitialAd = null;
    }
}
