/*
 * Records the outcome of an app-open ad load into AppOpenManager. A loaded ad is stored with its
 * load time, and either outcome clears the loading flag.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import solmenia.app.tvremote.helper.admob.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadListener(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Only the loading flag is reset; nothing is retried from here.
        this.manager.isLoadingAd = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        // Kept, with its load time, for the next return to the app (AppOpenManager.isAdAvailable).
        this.manager.appOpenAd = appOpenAd;
        this.manager.isLoadingAd = false;
        this.manager.setLoadTime(System.currentTimeMillis());
    }
}
