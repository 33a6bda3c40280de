package app.ads;

import solmenia.app.tvremote.ui.activity.MainActivity;

import com.bumptech.glide.manager.m_2;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import helper.PremiumHelper;

import app.util.ConnectionState;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;

import java.util.ArrayList;
import java.util.Date;

import app.notification.EventNameBuilder;

import tv.remote.universal.wifiremote.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds ad state: interstitial and native loading flags, the cached interstitial, the pending
 * close listener and the timing for the full-screen frequency cap.
 */
public final class AdManager {
    public static final Companion companion = new Companion();

    /** The lock object Kotlin callers synchronize on. */
    public static final class Companion {
    }

    public static AdManager instance = null;

    public AdView bannerView;
    public AdCloseListener callback;
    public final Context context;
    public final ConsentManager consentManager;
    public int clickCounter = 0;
    public InterstitialAd interstitialAd;
    public boolean interstitialLoading;
    public Date lastAdTime;
    public long lastShownTime;
    public boolean nativeLoading;
    public final ArrayList pendingRequests;

    public AdManager(Context context) {
        this.context = context;
        this.consentManager = ConsentManager.getInstance(context);
        this.pendingRequests = new ArrayList();
        this.lastAdTime = new Date(0L);
    }

    /**
     * True once fullAdIntervalSeconds have passed since lastShownTime, e.g. 30 needs a 30000 ms
     * gap. Requires loaded remote config; a null config throws.
     */
    public final boolean isIntervalElapsed() {
        long elapsedTime = System.currentTimeMillis() - this.lastShownTime;
        ConnectionState config = ConnectionState.instance;
        Intrinsics.checkNotNull(config);
        return elapsedTime >= config.fullAdIntervalSeconds * 1000L;
    }

    /**
     * Does nothing without ad consent, for premium users or while a load is already running.
     */
    public final void loadInterstitialAd() {
        if (!this.consentManager.canRequestAds()) {
            return;
        }
        if (!PremiumHelper.isPremiumUser() && !this.interstitialLoading) {
            // Set before the asynchronous load so repeated calls return early.
            this.interstitialLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            ConnectionState config = ConnectionState.instance;
            Intrinsics.checkNotNull(config);
            String adUnitId = config.interstitialAdId;
            InterstitialAd.load(this.context, adUnitId, adRequest, new InterstitialLoadListener(this));
        }
    }

    /**
     * Always tries an interstitial first. Non-premium users get native ads whenever consent
     * allows; premium users only when showNativeAds is on.
     */
    public final void loadNativeAd() {
        loadInterstitialAd();
        if (!this.consentManager.canRequestAds()) {
            return;
        }
        if (PremiumHelper.isPremiumUser()) {
            ConnectionState config = ConnectionState.instance;
            Intrinsics.checkNotNull(config);
            if (!config.showNativeAds) {
                return;
            }
        }
        // Only one native load at a time; AdLoadListener clears this flag on failure.
        if (this.nativeLoading) {
            return;
        }
        this.nativeLoading = true;
        AdLoader.Builder builder = new AdLoader.Builder(this.context, this.context.getResources().getString(R.string.admob_native_unit));
        // A loaded native ad is kept for the screens that show one (mAdList).
        builder.forNativeAd(nativeAd -> {
            this.pendingRequests.add(nativeAd);
            this.nativeLoading = false;
        });
        builder.withAdListener(new AdLoadListener(this, 1)).build().loadAds(new AdRequest.Builder().build(), 1);
    }

    public final void recordShownTime() {
        this.lastShownTime = System.currentTimeMillis();
    }

    /**
     * Shows the cached interstitial if the user is not premium and either force is set or the
     * interval has passed. Otherwise closeListener gets onAdSkipped or onAdClosed straight away,
     * so the caller always continues.
     */
    public final void showInterstitial(Activity activity, boolean force, AdCloseListener closeListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        boolean canShow = !PremiumHelper.isPremiumUser();
        if (!force && !isIntervalElapsed()) {
            canShow = false;
        }

        if (this.interstitialAd != null && canShow) {
            String substring = EventNameBuilder.truncate(40, 16, "zz_show_full_ads", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication app = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = m_2.h().a;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(substring, bundle);
            // The listener and time are stored before show(), so the content callbacks and the
            // next interval check both see them.
            this.callback = closeListener;
            this.lastShownTime = System.currentTimeMillis();
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new InterstitialContentListener(this));
            }
            InterstitialAd interstitialAd2 = this.interstitialAd;
            Intrinsics.checkNotNull(interstitialAd2);
            interstitialAd2.show(activity);
        } else {
            // Only a missing ad starts a load; a cached ad held back by premium or the interval is
            // kept for later.
            if (this.interstitialAd == null) {
                loadInterstitialAd();
            }
            // Reaching here with canShow set means the ad was allowed but none was cached.
            if (canShow) {
                ConnectionState config = ConnectionState.instance;
                Intrinsics.checkNotNull(config);
                if (config.showIapWhenAdsFail) {
                    if (closeListener != null) {
                        closeListener.onAdSkipped();
                        return;
                    }
                    return;
                }
            }
            if (closeListener != null) {
                closeListener.onAdClosed();
            }
        }
    }

    public final void showWithFrequency(Activity activity, AdCloseListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Counts calls and tries an ad only once the count exceeds adTriggerCount, e.g. with 3 the
        // 4th call shows and resets. Calls that do not trigger never notify callback.
        long clicks = clickCounter + 1;
        clickCounter = (int) clicks;
        ConnectionState config = ConnectionState.instance;
        Intrinsics.checkNotNull(config);
        if (clicks > config.adTriggerCount) {
            clickCounter = 0;
            showInterstitial(activity, false, callback);
        }
    }

    // The names MainActivity calls, with a Kotlin callback in place of the AdCloseListener.

    /** Loads the ads shown later: an interstitial and a native ad (MainActivity.initAds). */
    public final void loadAd() {
        loadNativeAd();
    }

    /** The mirror screen's preload on a mode switch (no listener is handed in): loadAd. */
    public final void loadAd(Activity activity, AdCloseListener closeListener) {
        loadAd();
    }

    /**
     * showInterstitial; onDone runs once the ad is over or was not due. With no ad to show where one
     * was due (showIapWhenAdsFail), the upgrade screen comes instead and onDone runs once it closes.
     */
    public final void show(Activity activity, boolean force, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        showInterstitial(activity, force, closeListenerOf(activity, onDone));
    }

    /** The action to go on with once the upgrade screen shown in place of an ad closes. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> afterUpgrade;

    /** MainActivity's upgrade screen has closed: the action it stood in front of goes on. */
    public final void onUpgradeClosed() {
        kotlin.jvm.functions.Function0<kotlin.Unit> action = this.afterUpgrade;
        this.afterUpgrade = null;
        if (action != null) {
            action.invoke();
        }
    }

    /** showInterstitial when the interval allows it (the Apps tab's favourite toggle). */
    public final void showAd(Activity activity, AdCloseListener closeListener) {
        showInterstitial(activity, false, closeListener);
    }

    /** showAd under the name the cast control screen's seek buttons call. */
    public final void show(Activity activity, AdCloseListener closeListener) {
        showAd(activity, closeListener);
    }

    /** showInterstitial under the name the feature tiles and the slide show call it by. */
    public final void showAd(Activity activity, boolean force, AdCloseListener closeListener) {
        showInterstitial(activity, force, closeListener);
    }

    /** showInterstitial under the name the IPTV playlist add calls it by. */
    public final void showInterstitialAd(Activity activity, boolean force, AdCloseListener closeListener) {
        showInterstitial(activity, force, closeListener);
    }

    /** showWithFrequency with the same kind of callback. */
    public final void showOnAction(Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        showWithFrequency(activity, closeListenerOf(activity, onDone));
    }

    /** showWithFrequency under the name the Drive screen calls it by on opening a folder. */
    public final void showAdOnNavigate(Activity activity, AdCloseListener callback) {
        showWithFrequency(activity, callback);
    }

    /** showInterstitial under the name the Drive screen calls it by on opening a file. */
    public final void showAdOnAction(Activity activity, boolean force, AdCloseListener closeListener) {
        showInterstitial(activity, force, closeListener);
    }

    /** The native ads kept for the screens that show them. */
    public final ArrayList getMAdList() {
        return this.pendingRequests;
    }

    private AdCloseListener closeListenerOf(Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        if (onDone == null) {
            return null;
        }
        return new AdCloseListener() {
            @Override
            public void onAdClosed() {
                onDone.invoke();
            }

            /** As AdEventHandler does it: the upgrade screen, for a result, then the action. */
            @Override
            public void onAdSkipped() {
                if (!(activity instanceof MainActivity)) {
                    onDone.invoke();
                    return;
                }
                String eventName = "zz_show_upgrade_instead".substring(0, Math.min(40, "zz_show_upgrade_instead".length()));
                m_2.h().firebaseAnalytics.logEvent(eventName, new Bundle());
                afterUpgrade = onDone;
                ((MainActivity) activity).openUpgradePage(true, 6, true);
                recordShownTime();
            }
        };
    }
}
