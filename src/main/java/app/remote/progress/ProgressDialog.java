/*
 * Shows a HUD-style dialog: a rounded background around an indicator view, with an optional label
 * and details text underneath. The owning ProgressDialogBuilder sets contentView,
 * progressListener, indicatorView and the label before showing it. onCreate reads colour, corner
 * radius, dim scale and maximum progress from that builder, then builds the window. Label text can
 * also be read and written through getMessage and setMessage.
 */
package app.remote.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.github.rupinderjeet.kprogresshud.BackgroundLayout;

import tv.remote.universal.wifiremote.R;

public final class ProgressDialog extends Dialog {
    /**
     * Source of the colour, corner radius, dimScale and maxProgress values that onCreate reads.
     */
    public final ProgressDialogBuilder hud;

    public FrameLayout container;
    public BackgroundLayout background;
    public TextView labelView;
    public TextView detailsView;
    public String label;
    public String detailsLabel;
    public HudIndicator indicatorView;
    public ProgressListener progressListener;
    /**
     * Attached to the container only in onCreate; once the dialog is showing, the builder swaps
     * the view into the container itself.
     */
    public View contentView;
    /**
     * -1 is opaque white as an ARGB int, and it is used for both text views.
     */
    public int labelColor = -1;
    public int detailsColor = -1;

    /** label and labelView under the names the YouTube screen sets its message by. */
    public String getMessage() {
        return label;
    }

    public void setMessage(String message) {
        this.label = message;
    }

    public TextView getMessageView() {
        return labelView;
    }

    public ProgressDialog(ProgressDialogBuilder hud, Context context) {
        super(context);
        this.hud = hud;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.kprogresshud_hud);
        final Window window = this.getWindow();
        // A fully transparent window background, so only the rounded BackgroundLayout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Flag 2 is FLAG_DIM_BEHIND, but dimAmount 0 below makes the dim invisible.
        window.addFlags(2);
        final WindowManager.LayoutParams lp = window.getAttributes();
        final ProgressDialogBuilder hud = this.hud;
        lp.dimAmount = 0.0f;
        // Gravity 17 is Gravity.CENTER.
        lp.gravity = 17;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
        this.background = (BackgroundLayout) this.findViewById(R.id.background);
        this.background.setBaseColor(hud.color);
        this.background.setCornerRadius(hud.cornerRadius);
        this.container = (FrameLayout) this.findViewById(com.google.android.material.R.id.container);
        if (this.contentView != null) {
            this.container.addView(this.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (this.progressListener != null) {
            // The maximum reaches the progress view only here, so it must be set on the builder
            // before the first show.
            this.progressListener.setMax(hud.maxProgress);
        }
        if (this.indicatorView != null) {
            // The cast assumes the indicator is a SpinnerView.
            final SpinnerView spinner = (SpinnerView) this.indicatorView;
            final float n = hud.dimScale;
            // Frame delay is 83ms divided by dimScale; a dimScale of 1 keeps 83, while 2 gives 41
            // after truncation.
            spinner.spinnerSize = (int) (83.0f / n);
        }
        this.labelView = (TextView) this.findViewById(R.id.label);
        if (this.labelView != null) {
            // A null label hides the view, so it takes up no space in the layout.
            if (this.label != null) {
                this.labelView.setText(this.label);
                this.labelView.setTextColor(this.labelColor);
                this.labelView.setVisibility(View.VISIBLE);
            } else {
                this.labelView.setVisibility(View.GONE);
            }
        }
        this.detailsView = (TextView) this.findViewById(R.id.details_label);
        if (this.detailsView != null) {
            if (this.detailsLabel != null) {
                this.detailsView.setText(this.detailsLabel);
                this.detailsView.setTextColor(this.detailsColor);
                this.detailsView.setVisibility(View.VISIBLE);
            } else {
                this.detailsView.setVisibility(View.GONE);
            }
        }
    }
}
