/*
 * Handles taps on the premium switch screen with two behaviours chosen by the constructor's action
 * id. Action 0 closes the screen with result -1 (RESULT_OK) and a slide-down exit. Every other id
 * logs a continue tap and looks up the activity's selectedPlanId in the billing client's
 * product-details cache. When details are found it launches the billing flow; otherwise it logs an
 * error event and shows a check-your-internet toast.
 */
package app.tvremote.upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import solmenia.app.tvremote.application.RemoteApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import com.android.billingclient.api.ProductDetails;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity;

import tv.remote.universal.wifiremote.R;

public final class UpgradePremiumSwitchClickListener implements View.OnClickListener {
    /**
     * 0 means close; any other value means continue to purchase.
     */
    public final int actionId;
    public final UpgradePremiumSwitchActivity activity;

    public UpgradePremiumSwitchClickListener(final UpgradePremiumSwitchActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                UpgradePremiumSwitchActivity this_ = activity;
                int i = UpgradePremiumSwitchActivity.defaultIndex;
                this_.setResult(-1);
                this_.finish();
                // Placed right after finish() so the slide-down exit applies to this closing
                // screen.
                this_.overridePendingTransition(R.anim.stay, R.anim.slide_down);
                break;
            }
            default: {
                Bundle EventParamDefault;
                String EventNameDefault;
                FirebaseAnalytics firebaseAnalyticsDefault;
                UpgradePremiumSwitchActivity this_ = activity;
                int i = UpgradePremiumSwitchActivity.defaultIndex;

                EventParamDefault = new Bundle();
                String EventStrDefault = "zz_tap_continue_iap";
                int EventStrLengthDefault = Math.min(40, EventStrDefault.length());
                EventNameDefault = EventStrDefault.substring(0, EventStrLengthDefault);
                RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(EventNameDefault, EventParamDefault);

                // This listener never picks a plan, so selectedPlanId must already be set by the
                // activity before continue is tapped.
                String productId = this_.selectedPlanId;
                BillingClientLifecycle billingClientLifecycle = this_.billingClientLifecycle;
                ProductDetails skuDetails = billingClientLifecycle.getProductDetailsCache().get(productId);
                if (skuDetails != null) {
                    BillingClientLifecycle billingClientLifecycle2 = this_.billingClientLifecycle;
                    billingClientLifecycle2.launchBillingFlow(this_, skuDetails);
                    EventParamDefault = new Bundle();
                    EventStrDefault = "zz_launch_billing_called";
                    EventStrLengthDefault = Math.min(40, EventStrDefault.length());
                    EventNameDefault = EventStrDefault.substring(0, EventStrLengthDefault);
                    firebaseAnalyticsDefault = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    firebaseAnalyticsDefault.logEvent(EventNameDefault, EventParamDefault);
                } else {
                    EventStrDefault = EventNameBuilder.truncate(40, 27, "zz_billing_skudetails_error", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    EventParamDefault = new Bundle();
                    firebaseAnalyticsDefault = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    firebaseAnalyticsDefault.logEvent(EventStrDefault, EventParamDefault);
                    // Nothing is retried automatically; the user has to tap continue again, and
                    // only cached details for the stored id let the purchase start.
                    Toast.makeText(this_.getApplicationContext(), this_.getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
