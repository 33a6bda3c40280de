/*
 * Reacts to an app-open ad's full-screen lifecycle on behalf of AppOpenManager. Dismissal and a
 * failure to show run the same steps in the same order: the held ad is cleared, the shared showing
 * flag is lowered, the next ad starts loading, the application's foreground flag is cleared, and
 * the optional done callback runs last. When the ad appears, the showing flag is raised and the
 * application is marked both in background and foreground.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helper.admob.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenContentListener extends FullScreenContentCallback {
    public final AppOpenManager manager;
    /**
     * May be null; both end paths check it before running it.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    public AppOpenContentListener(AppOpenManager appOpenManager, kotlin.jvm.functions.Function0<kotlin.Unit> doneCallback) {
        this.manager = appOpenManager;
        this.onDismiss = doneCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        // The ad has been used, so the reference is dropped before the next load begins.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // Called on both end paths, so a new load is started each time an ad is used up or fails
        // to show.
        appOpenManager.loadAd();
        appOpenManager.myApplication.setAppInForeground(false);
        kotlin.jvm.functions.Function0<kotlin.Unit> doneCallback = this.onDismiss;
        if (doneCallback != null) {
            doneCallback.invoke();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "error");
        super.onAdFailedToShowFullScreenContent(adError);
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        appOpenManager.myApplication.setAppInForeground(false);
        kotlin.jvm.functions.Function0<kotlin.Unit> doneCallback = this.onDismiss;
        if (doneCallback != null) {
            doneCallback.invoke();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        RemoteApplication remoteApplication = this.manager.myApplication;
        remoteApplication.setAppInBackground(true);
        remoteApplication.setAppInForeground(true);
    }
}
