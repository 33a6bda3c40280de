/*
 * Holds the views of the subscription dialog: a close button, a continue button, a trial switch
 * with its texts, price and info texts, and the containers around them. No variables or observed
 * fields are declared, so the binding only gives typed access to views. The subclass takes each
 * constructor argument from a fixed binding slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionDialogBinding2 extends ViewDataBinding {
    public final ImageButton closeButton;
    public final Button continueButton;
    public final LinearLayout buttonsLayout;

    public final RelativeLayout closeLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout reasonsLayout;

    public final RelativeLayout switchTrialLayout;

    public final Switch trialSwitch;
    public final TextView enableTrialText;
    public final TextView notSureYetText;
    public final TextView priceText;
    public final TextView subscriptionInfoText;
    public final View paddingView;

    /**
     * Arguments must arrive in this order. SubscriptionDialogBindingImpl2 casts each one from a
     * fixed slot, so a reordered call would assign the wrong view or fail on the cast.
     */
    public SubscriptionDialogBinding2(
            Object bindingComponent,
            View root,
            ImageButton closeButton,
            Button continueButton,
            LinearLayout buttonsLayout,
            RelativeLayout closeLayout,
            LinearLayout contentLayout,
            LinearLayout reasonsLayout,
            RelativeLayout switchTrialLayout,
            Switch trialSwitch,
            TextView enableTrialText,
            TextView notSureYetText,
            TextView priceText,
            TextView subscriptionInfoText,
            View paddingView
    ) {
        // Zero local field slots, because nothing here is observed.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.buttonsLayout = buttonsLayout;
        this.closeLayout = closeLayout;
        this.contentLayout = contentLayout;
        this.reasonsLayout = reasonsLayout;
        this.switchTrialLayout = switchTrialLayout;
        this.trialSwitch = trialSwitch;
        this.enableTrialText = enableTrialText;
        this.notSureYetText = notSureYetText;
        this.priceText = priceText;
        this.subscriptionInfoText = subscriptionInfoText;
        this.paddingView = paddingView;
    }
}
