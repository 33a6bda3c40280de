/*
 * Handles four buttons on the premium upgrade screen, chosen by the type field. Type 0 closes the
 * screen with a result. Types 1 and 2 log an analytics event and then launch billing for the
 * yearly trial or the monthly subscription. Any other type logs an event and launches the one-time
 * purchase. Each purchase branch logs first and then calls the activity's launchBilling. If the
 * application's analytics instance is null, the branch throws and billing is never launched.
 */
package app.tvremote.upgrade;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;

import java.util.List;

import tv.remote.universal.wifiremote.R;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeClickListener implements View.OnClickListener {
    // 0 = close, 1 = yearly trial, 2 = monthly, anything else = one-time purchase
    public final int type;
    public final UpgradePremiumActivity activity;

    public UpgradeClickListener(UpgradePremiumActivity upgradePremiumActivity, int i) {
        this.type = i;
        this.activity = upgradePremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String str2;
        int i = this.type;
        UpgradePremiumActivity upgradePremiumActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = UpgradePremiumActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                // -1 is Activity.RESULT_OK, so the caller receives a success result even though
                // the user only closed the screen.
                upgradePremiumActivity.setResult(-1);
                upgradePremiumActivity.finish();
                // The transition override is applied right after finish(), so the closing screen
                // slides down while the one beneath stays in place.
                upgradePremiumActivity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
                return;
            case 1:
                int i3 = UpgradePremiumActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                // Event names are cut to at most 40 characters, the Firebase event-name limit.
                // This name has 25 characters, so it is kept whole.
                String substring = "zz_tap_start_yearly_trial".substring(0, Math.min(40, 25));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring, bundle);
                    List<String> list = BillingClientLifecycle.subscriptionSkus;
                    String str3 = upgradePremiumActivity.trialSkuId;
                    // The activity's trial SKU is used only if it appears in the known
                    // subscription SKU list. Otherwise the branch falls back to the fixed yearly
                    // trial ID, so billing always gets an ID from that list or the fallback.
                    if (list.contains(str3)) {
                        str2 = str3;
                    } else {
                        str2 = "sub.yearly.trial1";
                    }
                    upgradePremiumActivity.launchBilling(str2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            case 2:
                int i4 = UpgradePremiumActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                // This name has 22 characters, under the 40 limit, so it is kept whole.
                String substring2 = "zz_tap_upgrade_monthly".substring(0, Math.min(40, 22));
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication remoteApplication2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(substring2, bundle2);
                    List<String> list2 = BillingClientLifecycle.subscriptionSkus;
                    String str4 = upgradePremiumActivity.monthlySkuId;
                    // The same rule as the trial branch: the activity's monthly SKU is used only
                    // if it is in the subscription list, or else the fixed monthly ID is used.
                    if (list2.contains(str4)) {
                        str = str4;
                    } else {
                        str = "sub.monthly";
                    }
                    upgradePremiumActivity.launchBilling(str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            default:
                int i5 = UpgradePremiumActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                String substring3 = "zz_tap_upgrade_onetime".substring(0, Math.min(40, 22));
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication remoteApplication3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(substring3, bundle3);
                    // The one-time purchase uses a fixed product ID and is not checked against the
                    // subscription list.
                    upgradePremiumActivity.launchBilling("onetime");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
        }
    }
}
