/*
 * Handles taps on the premium upgrade options screen. Each listener instance is built with an
 * action id that picks what a tap does. Action 0 closes the screen. Actions 1 to 3 restyle the
 * three plan rows so the tapped one looks selected, set the continue button label, log an
 * analytics event and store a plan id in the activity's selectedPlanId. Any other id acts as the
 * continue button: it reads selectedPlanId back and tries to start a purchase, so a plan must
 * already be stored by a row tap or by the activity. All state lives in the shared activity: its
 * view binding, configured product ids, selected plan and billing client.
 */
package app.tvremote.upgrade;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import solmenia.app.tvremote.application.RemoteApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.binding.SubscriptionBaseBinding;
import app.notification.EventNameBuilder;
import com.android.billingclient.api.ProductDetails;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activity.UpgradePremiumOptionsActivity;

import tv.remote.universal.wifiremote.R;

public final class UpgradePremiumOptionsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and matched by the switch in onClick: 0 closes, 1 selects trial, 2
     * selects monthly, 3 selects one-time, and any other value continues to purchase.
     */
    public final int actionId;
    /**
     * Activity whose binding, product ids, selectedPlanId and billingClientLifecycle every branch
     * reads or writes; the listener keeps this reference for its whole lifetime.
     */
    public final UpgradePremiumOptionsActivity activity;

    public UpgradePremiumOptionsClickListener(final UpgradePremiumOptionsActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                UpgradePremiumOptionsActivity this_ = activity;
                int i = UpgradePremiumOptionsActivity.defaultIndex;
                // -1 is Activity.RESULT_OK, so the caller receives an OK result on this close path
                // as well.
                this_.setResult(-1);
                this_.finish();
                // Must come right after finish(), because the override applies to the transition
                // just requested; here the screen underneath stays still while this one slides
                // down.
                this_.overridePendingTransition(R.anim.stay, R.anim.slide_down);
                break;
            }
            case 1: {
                UpgradePremiumOptionsActivity this_ = activity;
                int i = UpgradePremiumOptionsActivity.defaultIndex;
                SubscriptionBaseBinding binding = this_.binding;
                View linearLayout = binding.trialLayout;
                // Every branch styles all three rows on each tap, not just the tapped one, so
                // whatever was selected before is cleared without tracking it; cases 2 and 3
                // repeat this pattern with the highlight moved to their row.
                linearLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_selected_rounded));

                SubscriptionBaseBinding binding1 = this_.binding;

                binding1.monthlyLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_unselected_rounded));
                SubscriptionBaseBinding binding2 = this_.binding;

                binding2.lifetimeLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_unselected_rounded));

                SubscriptionBaseBinding binding3 = this_.binding;
                ImageView imageView = binding3.trialRadio;
                // Radio icons follow the same rule: filled for the chosen row and empty for the
                // other two.
                imageView.setImageResource(R.mipmap.ic_round_selected);

                SubscriptionBaseBinding binding4 = this_.binding;
                ImageView imageView2 = binding4.monthlyRadio;
                imageView2.setImageResource(R.mipmap.ic_round_empty);

                SubscriptionBaseBinding binding5 = this_.binding;
                ImageView imageView3 = binding5.lifetimeRadio;
                imageView3.setImageResource(R.mipmap.ic_round_empty);

                SubscriptionBaseBinding binding6 = this_.binding;
                // SRC_IN recolours only the icon's opaque pixels and keeps its shape, so one
                // mipmap can show either the highlight colour or black.
                binding6.trialRadio.setColorFilter(ContextCompat.getColor(this_, R.color.iap_selected), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding7= this_.binding;
                binding7.lifetimeRadio.setColorFilter(ContextCompat.getColor(this_, android.R.color.black), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding8 = this_.binding;
                binding8.monthlyRadio.setColorFilter(ContextCompat.getColor(this_, android.R.color.black), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding9 = this_.binding;
                // Price text uses the same split: highlight colour for the chosen row and black
                // for the rest.
                binding9.trialPrice.setTextColor(ContextCompat.getColor(this_, R.color.iap_selected));

                SubscriptionBaseBinding binding10 = this_.binding;
                binding10.monthlyPrice.setTextColor(ContextCompat.getColor(this_, android.R.color.black));

                SubscriptionBaseBinding binding11 = this_.binding;
                binding11.lifetimePrice.setTextColor(ContextCompat.getColor(this_, android.R.color.black));

                SubscriptionBaseBinding binding12 = this_.binding;
                // Only the trial row sets button_trial_title; the monthly and one-time rows both
                // put back continue_title, so moving away from trial resets the label.
                binding12.continueButton.setText(this_.getString(R.string.button_trial_title));

                Bundle EventParams = new Bundle();
                String EventStr = "zz_tap_start_yearly_trial";
                // Caps the event name at 40 characters so substring never runs past the end. This
                // name has 25 characters, so substring(0, 25) returns it unchanged; the same guard
                // comes before each logEvent below.
                int EventStrLength = Math.min(40, EventStr.length());
                String EventName = EventStr.substring(0, EventStrLength);
                // Logged with an empty Bundle, so the event name is the only information sent.
                RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(EventName, EventParams);
                // Use the default yearly trial product unless the configured one is a known subscription
                this_.selectedPlanId = !BillingClientLifecycle.subscriptionSkus.contains(this_.trialProductId) ? "sub.yearly.trial" : this_.trialProductId;
                break;
            }
            case 2: {
                UpgradePremiumOptionsActivity this_ = activity;
                int i = UpgradePremiumOptionsActivity.defaultIndex;
                SubscriptionBaseBinding binding = this_.binding;
                View linearLayout2 = binding.trialLayout;
                linearLayout2.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_unselected_rounded));

                SubscriptionBaseBinding binding1 = this_.binding;

                binding1.monthlyLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_selected_rounded));

                SubscriptionBaseBinding binding2 = this_.binding;

                binding2.lifetimeLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_unselected_rounded));

                SubscriptionBaseBinding binding3 = this_.binding;
                ImageView imageView = binding3.trialRadio;
                imageView.setImageResource(R.mipmap.ic_round_empty);

                SubscriptionBaseBinding binding4 = this_.binding;
                ImageView imageView2 = binding4.monthlyRadio;
                imageView2.setImageResource(R.mipmap.ic_round_selected);

                SubscriptionBaseBinding binding5 = this_.binding;
                ImageView imageView3 = binding5.lifetimeRadio;
                imageView3.setImageResource(R.mipmap.ic_round_empty);

                SubscriptionBaseBinding binding6 = this_.binding;
                binding6.trialRadio.setColorFilter(ContextCompat.getColor(this_, android.R.color.black), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding7 = this_.binding;
                binding7.monthlyRadio.setColorFilter(ContextCompat.getColor(this_, R.color.iap_selected), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding8 = this_.binding;
                binding8.lifetimeRadio.setColorFilter(ContextCompat.getColor(this_, android.R.color.black), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding9 = this_.binding;
                binding9.trialPrice.setTextColor(ContextCompat.getColor(this_, android.R.color.black));

                SubscriptionBaseBinding binding10 = this_.binding;
                binding10.monthlyPrice.setTextColor(ContextCompat.getColor(this_, R.color.iap_selected));

                SubscriptionBaseBinding binding11 = this_.binding;
                binding11.lifetimePrice.setTextColor(ContextCompat.getColor(this_, android.R.color.black));

                SubscriptionBaseBinding binding12 = this_.binding;
                binding12.continueButton.setText(this_.getString(R.string.continue_title));

                Bundle EventParams = new Bundle();
                String EventStr = "zz_tap_upgrade_monthly";
                int EventStrLength = Math.min(40, EventStr.length());
                // This name has 22 characters, which is under the 40 cap, so the full name is
                // logged.
                String EventName = EventStr.substring(0, EventStrLength);
                RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(EventName, EventParams);
                // Use the default monthly product unless the configured one is a known subscription
                this_.selectedPlanId = !BillingClientLifecycle.subscriptionSkus.contains(this_.monthlyProductId) ? "sub.monthly" : this_.monthlyProductId;
                break;
            }
            case 3: {
                UpgradePremiumOptionsActivity this_ = activity;
                int i = UpgradePremiumOptionsActivity.defaultIndex;
                SubscriptionBaseBinding binding = this_.binding;
                binding.trialLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_unselected_rounded));
                SubscriptionBaseBinding binding1 = this_.binding;

                binding1.monthlyLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_unselected_rounded));
                SubscriptionBaseBinding binding2 = this_.binding;

                binding2.lifetimeLayout.setBackground(ContextCompat.getDrawable(this_, R.drawable.background_iap_selected_rounded));

                SubscriptionBaseBinding binding3 = this_.binding;
                ImageView imageView = binding3.trialRadio;
                imageView.setImageResource(R.mipmap.ic_round_empty);

                SubscriptionBaseBinding binding4 = this_.binding;
                ImageView imageView2 = binding4.monthlyRadio;
                imageView2.setImageResource(R.mipmap.ic_round_empty);

                SubscriptionBaseBinding binding5 = this_.binding;
                ImageView imageView3 = binding5.lifetimeRadio;
                imageView3.setImageResource(R.mipmap.ic_round_selected);

                SubscriptionBaseBinding binding6 = this_.binding;
                binding6.trialRadio.setColorFilter(ContextCompat.getColor(this_, android.R.color.black), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding7 = this_.binding;
                binding7.monthlyRadio.setColorFilter(ContextCompat.getColor(this_, android.R.color.black), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding8 = this_.binding;
                binding8.lifetimeRadio.setColorFilter(ContextCompat.getColor(this_, R.color.iap_selected), PorterDuff.Mode.SRC_IN);

                SubscriptionBaseBinding binding9 = this_.binding;
                binding9.trialPrice.setTextColor(ContextCompat.getColor(this_, android.R.color.black));

                SubscriptionBaseBinding binding10 = this_.binding;
                binding10.monthlyPrice.setTextColor(ContextCompat.getColor(this_, android.R.color.black));

                SubscriptionBaseBinding binding11 = this_.binding;
                binding11.lifetimePrice.setTextColor(ContextCompat.getColor(this_, R.color.iap_selected));

                SubscriptionBaseBinding binding12  = this_.binding;
                // Same label as the monthly row, since button_trial_title is used only on the
                // trial path.
                binding12.continueButton.setText(this_.getString(R.string.continue_title));

                Bundle EventParams = new Bundle();
                String EventStr = "zz_tap_upgrade_onetime";
                int EventStrLength = Math.min(40, EventStr.length());
                String EventName = EventStr.substring(0, EventStrLength);
                RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(EventName, EventParams);
                // Unlike the two subscription rows, this id is set without any check against
                // subscriptionSkus. The continue path still needs cached product details under
                // "onetime", or it falls into the error branch.
                this_.selectedPlanId = "onetime";
                break;
            }
            // Reached for every action id outside 0 to 3, which is how the continue button is
            // wired. It buys whichever plan id the last row tap, or the activity itself, stored in
            // selectedPlanId.
            default: {
                Bundle EventParamDefault;
                String EventNameDefault;
                FirebaseAnalytics firebaseAnalyticsDefault;
                UpgradePremiumOptionsActivity this_ = activity;
                int i = UpgradePremiumOptionsActivity.defaultIndex;

                EventParamDefault = new Bundle();
                String EventStrDefault = "zz_tap_continue_iap";
                int EventStrLengthDefault = Math.min(40, EventStrDefault.length());
                EventNameDefault = EventStrDefault.substring(0, EventStrLengthDefault);
                // The tap event is logged before the product lookup, so it is recorded whether or
                // not billing actually starts.
                RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(EventNameDefault, EventParamDefault);

                String productId = this_.selectedPlanId;
                BillingClientLifecycle billingClientLifecycle = this_.billingClientLifecycle;
                // launchBillingFlow takes a ProductDetails object, not an id. The purchase
                // therefore depends on details already held in the billing client's cache under
                // exactly the stored plan id.
                ProductDetails skuDetails = billingClientLifecycle.getProductDetailsCache().get(productId);
                if (skuDetails != null) {
                    BillingClientLifecycle billingClientLifecycle2 = this_.billingClientLifecycle;
                    // The launch event below is logged right after the call, so it records only
                    // that the flow was requested, not how the purchase ended.
                    billingClientLifecycle2.launchBillingFlow(this_, skuDetails);
                    EventParamDefault = new Bundle();
                    EventStrDefault = "zz_launch_billing_called";
                    EventStrLengthDefault = Math.min(40, EventStrDefault.length());
                    EventNameDefault = EventStrDefault.substring(0, EventStrLengthDefault);
                    firebaseAnalyticsDefault = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    firebaseAnalyticsDefault.logEvent(EventNameDefault, EventParamDefault);
                } else {
                    // No cached details match the selected id: an error event is logged and the
                    // user is asked to check their connection. selectedPlanId and the row styling
                    // are left as they are, so the user can tap continue again.
                    EventStrDefault = EventNameBuilder.truncate(40, 27, "zz_billing_skudetails_error", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    EventParamDefault = new Bundle();
                    firebaseAnalyticsDefault = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    firebaseAnalyticsDefault.logEvent(EventStrDefault, EventParamDefault);
                    Toast.makeText(this_.getApplicationContext(), this_.getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
