/*
 * Abstract binding base for a subscription dialog with no binding expressions. It only holds
 * direct references to its views: the close control, three purchase buttons with their price
 * texts, and the layouts that group them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionDialogBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final Button monthlyButton;
    public final Button oneTimeButton;
    public final Button trialButton;
    public final LinearLayout buttonsLayout;
    public final RelativeLayout closeLayout;
    /**
     * The layout's root view, which SubscriptionDialogBindingImpl maps to slot 0.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout reasonsLayout;
    public final LinearLayout subscribeLayout;
    public final TextView monthlyPriceView;
    public final TextView oneTimePriceView;
    public final TextView trialPriceView;
    public final View paddingView;

    /**
     * Parameters arrive in the order SubscriptionDialogBindingImpl passes array slots: 2, 9, 11,
     * 8, 5, 1, 0, 3, 6, 10, 12, 7, 4.
     */
    public SubscriptionDialogBinding(Object _bindingComponent, View _root, ImageButton closeButton2, Button monthlyButton2, Button oneTimeButton2, Button trialButton2, LinearLayout buttonsLayout2, RelativeLayout closeLayout2, LinearLayout rootLayout2, LinearLayout reasonsLayout2, LinearLayout subscribeLayout2, TextView monthlyPriceView2, TextView oneTimePriceView2, TextView trialPriceView2, View paddingView2) {
        // Zero observable field slots: nothing in this dialog is registered for change
        // notifications.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton2;
        this.monthlyButton = monthlyButton2;
        this.oneTimeButton = oneTimeButton2;
        this.trialButton = trialButton2;
        this.buttonsLayout = buttonsLayout2;
        this.closeLayout = closeLayout2;
        this.rootLayout = rootLayout2;
        this.reasonsLayout = reasonsLayout2;
        this.subscribeLayout = subscribeLayout2;
        this.monthlyPriceView = monthlyPriceView2;
        this.oneTimePriceView = oneTimePriceView2;
        this.trialPriceView = trialPriceView2;
        this.paddingView = paddingView2;
    }
}
