/*
 * Abstract base that holds the subscription screen's views: the close and continue buttons, three
 * plan buttons, each plan's radio image, price text and layout, and the surrounding layouts. It
 * observes no live data, so the 0 passed to ViewDataBinding reserves no slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBaseBinding extends ViewDataBinding {
    /**
     * Every view field below is final and assigned once by the constructor.
     */
    public final ImageButton closeButton;

    public final Button continueButton;

    public final Button lifetimeButton;

    public final ImageView lifetimeRadio;

    public final TextView lifetimePrice;

    public final RelativeLayout closeLayout;

    public final LinearLayout buttonsLayout;

    public final Button monthlyButton;

    public final ImageView monthlyRadio;

    public final TextView monthlyPrice;

    public final View paddingView;

    public final LinearLayout reasonsLayout;

    public final Button trialButton;

    public final LinearLayout subscribeLayout;

    public final RelativeLayout lifetimeLayout;

    public final RelativeLayout monthlyLayout;

    public final RelativeLayout trialLayout;

    public final ImageView trialRadio;

    public final TextView trialPrice;

    public final LinearLayout contentLayout;

    public final TextView subscriptionInfo;

    /** layout_continue, the rounded frame of the continue button. */
    public View continueLayout;

    /**
     * Parameters are grouped by view type, not in field order. Several share a type, so swapping
     * two same-typed arguments still compiles yet puts the wrong view in a field. continueLayout
     * is not a parameter and stays null until a subclass assigns it.
     */
    public SubscriptionBaseBinding(Object component, View view, ImageButton closeButton, Button continueButton, Button lifetimeButton, Button monthlyButton, Button trialButton, ImageView lifetimeRadio, ImageView monthlyRadio, ImageView trialRadio, LinearLayout buttonsLayout, RelativeLayout closeLayout, LinearLayout contentLayout, RelativeLayout lifetimeLayout, RelativeLayout monthlyLayout, LinearLayout reasonsLayout, LinearLayout subscribeLayout, RelativeLayout trialLayout, TextView lifetimePrice, TextView monthlyPrice, TextView trialPrice, TextView subscriptionInfo, View paddingView) {
        super(component, view, 0);
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.lifetimeButton = lifetimeButton;
        this.monthlyButton = monthlyButton;
        this.trialButton = trialButton;
        this.lifetimeRadio = lifetimeRadio;
        this.monthlyRadio = monthlyRadio;
        this.trialRadio = trialRadio;
        this.buttonsLayout = buttonsLayout;
        this.closeLayout = closeLayout;
        this.contentLayout = contentLayout;
        this.lifetimeLayout = lifetimeLayout;
        this.monthlyLayout = monthlyLayout;
        this.reasonsLayout = reasonsLayout;
        this.subscribeLayout = subscribeLayout;
        this.trialLayout = trialLayout;
        this.lifetimePrice = lifetimePrice;
        this.monthlyPrice = monthlyPrice;
        this.trialPrice = trialPrice;
        this.subscriptionInfo = subscriptionInfo;
        this.paddingView = paddingView;
    }
}
