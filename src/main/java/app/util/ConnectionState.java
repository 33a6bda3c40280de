/*
 * Keeps app-wide ad, subscription and upgrade settings as plain fields filled from Firebase Remote
 * Config. The constructor gets the Remote Config instance, sets a 600-second minimum fetch
 * interval and registers the XML defaults. fetchRemoteConfig then copies the current values into
 * the fields and applies its normalisation rules. When a fetch completes, onFetched, or
 * DriveFailureListener's kind-0 completion, reruns that copy and posts a ConnectionEvent. The
 * fields are public and are also read through getters, some of which exist under a second name.
 */
package app.util;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import events.ConnectionEvent;
import org.greenrobot.eventbus.EventBus;
import tv.remote.universal.wifiremote.R;

public final class ConnectionState {
    /**
     * instance is not final and can be reassigned; helper and connectionState keep whatever object
     * it held when the class was initialised.
     */
    public static ConnectionState instance = new ConnectionState();
    public static final ConnectionState helper = instance;
    /** The name the Apps tab's favourite gate reads the instance by. */
    public static final ConnectionState connectionState = instance;
    /**
     * These defaults are kept until fetchRemoteConfig overwrites them; preferAdmobOverIap later
     * forces this count to 4 and the interval to 15 seconds.
     */
    public long adTriggerCount = 10;
    public long fullAdIntervalSeconds = 30;
    public boolean showIapWhenAdsFail = true;
    /**
     * Both ad unit IDs change only when the remote app-open ID is non-empty.
     */
    public String appOpenAdId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * The fields without initialisers start as false or 0. They change only in fetchRemoteConfig,
     * either through the remote block or, for showNativeAds, through the preferAdmobOverIap
     * override.
     */
    public boolean subscribeDisabled;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * This value is copied as a raw long with no range check, so any value the remote side sends
     * reaches getUpgradeType.
     */
    public long upgradeDesignType;
    public long closeButtonDelaySeconds;
    public boolean showNativeAds;
    public boolean forceUpgrade;
    public String trialSubscriptionId = "sub.yearly.trial";
    public String monthlySubscriptionId = "sub.monthly";
    public boolean preferAdmobOverIap;

    public ConnectionState() {
        if (this.remoteConfig == null) {
            this.remoteConfig = FirebaseRemoteConfig.getInstance();
            // With a 600-second minimum interval, fetches requested sooner are answered from the
            // cached values rather than the server.
            FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600L).build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              \u2026                 .build()");
            FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
            if (firebaseRemoteConfig != null) {
                firebaseRemoteConfig.setConfigSettingsAsync(build);
            }
            FirebaseRemoteConfig firebaseRemoteConfig2 = this.remoteConfig;
            if (firebaseRemoteConfig2 != null) {
                firebaseRemoteConfig2.setDefaultsAsync(R.xml.remote_config_defaults);
            }
        }
    }

    /** Reads the values in force (the XML defaults until a fetch is activated) into the fields. */
    public final void init() {
        fetchRemoteConfig();
    }

    public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return this.remoteConfig;
    }

    /**
     * Completion of fetchAndActivate: the fields are refreshed before the event is posted, so
     * subscribers read the new values.
     */
    public final void onFetched(Task<Boolean> task) {
        fetchRemoteConfig();
        EventBus.getDefault().post(new ConnectionEvent());
    }

    /** Free users are sent to the upgrade screen for the gated features. */
    public final boolean getRequirePremium() {
        return this.forceUpgrade;
    }

    /** Lets free users through the gates that requirePremium closes. */
    public final boolean getAllowFreeUse() {
        return this.preferAdmobOverIap;
    }

    /** The name the Apps tab's favourite gate gives getRequirePremium. */
    public final boolean isConnected() {
        return getRequirePremium();
    }

    /** The name the Apps tab's favourite gate gives getAllowFreeUse. */
    public final boolean isRoaming() {
        return getAllowFreeUse();
    }

    /** 1 and 2 pick the alternative upgrade screens. */
    public final long getUpgradeType() {
        return this.upgradeDesignType;
    }

    /**
     * Copies the active Remote Config values into the fields and then normalises the full-ad
     * interval. Every read goes through Intrinsics.checkNotNull, so a null remoteConfig ends in a
     * NullPointerException.
     */
    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        Intrinsics.checkNotNull(firebaseRemoteConfig);
        String string2 = firebaseRemoteConfig.getString("remote_app_open_ads_id_android");
        Intrinsics.checkNotNullExpressionValue(string2, "mFirebaseRemoteConfig!!.\u2026app_open_ads_id_android\")");
        // The non-empty app-open ID gates the whole copy. If it is empty, every field below keeps
        // its previous value, the interstitial ID included, and no native ad is loaded. The
        // interval check and the preferAdmobOverIap override still run.
        if (string2.length() > 0) {
            this.appOpenAdId = string2;
            FirebaseRemoteConfig firebaseRemoteConfig2 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig2);
            String string3 = firebaseRemoteConfig2.getString("remote_interstitial_ads_id_android");
            Intrinsics.checkNotNullExpressionValue(string3, "mFirebaseRemoteConfig!!.\u2026rstitial_ads_id_android\")");
            this.interstitialAdId = string3;
            FirebaseRemoteConfig firebaseRemoteConfig3 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig3);
            this.subscribeDisabled = firebaseRemoteConfig3.getBoolean("remote_disable_subscribe_android");
            FirebaseRemoteConfig firebaseRemoteConfig4 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig4);
            this.adTriggerCount = firebaseRemoteConfig4.getLong("remote_number_trigger_ads_android");
            FirebaseRemoteConfig firebaseRemoteConfig5 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig5);
            this.fullAdIntervalSeconds = firebaseRemoteConfig5.getLong("remote_time_between_full_ads_android");
            FirebaseRemoteConfig firebaseRemoteConfig6 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig6);
            firebaseRemoteConfig6.getLong("remote_time_between_trigger_iap_android");
            FirebaseRemoteConfig firebaseRemoteConfig7 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig7);
            this.showIapWhenAdsFail = firebaseRemoteConfig7.getBoolean("remote_enable_show_iap_when_ads_fail_android");
            FirebaseRemoteConfig firebaseRemoteConfig8 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig8);
            this.showNativeAds = firebaseRemoteConfig8.getBoolean("remote_enable_show_native_ads_android");
            FirebaseRemoteConfig firebaseRemoteConfig9 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig9);
            this.forceUpgrade = firebaseRemoteConfig9.getBoolean("remote_force_upgrade_some_feature_android");
            FirebaseRemoteConfig firebaseRemoteConfig10 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig10);
            this.preferAdmobOverIap = firebaseRemoteConfig10.getBoolean("remote_prefer_admob_over_iap_android");
            FirebaseRemoteConfig firebaseRemoteConfig11 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig11);
            String string4 = firebaseRemoteConfig11.getString("remote_trial_subscription_id_android");
            Intrinsics.checkNotNullExpressionValue(string4, "mFirebaseRemoteConfig!!.\u2026subscription_id_android\")");
            this.trialSubscriptionId = string4;
            FirebaseRemoteConfig firebaseRemoteConfig12 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig12);
            String string5 = firebaseRemoteConfig12.getString("remote_monthly_subscription_id_android");
            Intrinsics.checkNotNullExpressionValue(string5, "mFirebaseRemoteConfig!!.\u2026subscription_id_android\")");
            this.monthlySubscriptionId = string5;
            FirebaseRemoteConfig firebaseRemoteConfig13 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig13);
            this.upgradeDesignType = firebaseRemoteConfig13.getLong("remote_upgrade_design_type_use_android");
            FirebaseRemoteConfig firebaseRemoteConfig14 = this.remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig14);
            this.closeButtonDelaySeconds = firebaseRemoteConfig14.getLong("remote_seconds_show_close_button_iap_android");
            // The native ad is requested only after all fields have been copied, and only if an
            // AdManager instance already exists.
            AdManager adManager = AdManager.instance;
            if (adManager != null) {
                adManager.loadNativeAd();
            }
        }
        long j = this.fullAdIntervalSeconds;
        // A value above 1000 is taken to be milliseconds
        if (j > 1000) {
            // Example: 30000 becomes 30. Exactly 1000 is left as is, and integer division drops
            // the remainder, so 1999 becomes 1.
            this.fullAdIntervalSeconds = j / 1000;
        }
        // This runs last, on every call, even when the remote copy was skipped. So with
        // preferAdmobOverIap true, the remote interval, trigger count and native-ad flag never
        // take effect.
        if (this.preferAdmobOverIap) {
            this.fullAdIntervalSeconds = 15;
            this.adTriggerCount = 4;
            this.showNativeAds = true;
        }
    }
}
