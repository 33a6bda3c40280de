/*
 * Receives load results for ads that AdManager requests, with one class serving two ad kinds
 * chosen by the type passed in. On a failed banner load it drops the manager's banner view and
 * logs an analytics event. On a failed native load it clears the manager's loading flag.
 * Successful loads do nothing here, since native ads arrive through the AdLoader builder's own
 * callback in AdManager.
 */
package app.ads;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;

import app.notification.EventNameBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener extends AdListener {

    // 0 = banner ad, otherwise native ad
    public final int type;
    /**
     * Shared manager whose banner and loading state the failure paths reset.
     */
    public final AdManager manager;

    public AdLoadListener(AdManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "loadAdError");
                super.onAdFailedToLoad(adError);
                this.manager.bannerView = null;
                String substring = EventNameBuilder.truncate(40, 22, "zz_admob_banner_failed", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                // The analytics handle may not be set yet; reaching this point before it is set
                // throws instead of logging.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substring, bundle);
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToLoad(adError);
                // Without this reset, AdManager.loadNativeAd would return early on every later
                // call and never request a native ad again.
                this.manager.nativeLoading = false;
                String errMsg = adError.toString();
                Intrinsics.checkNotNullExpressionValue(errMsg, "adError.toString()");
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
    }
}
