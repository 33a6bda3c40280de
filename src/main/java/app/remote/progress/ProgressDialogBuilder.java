package app.remote.progress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import tv.remote.universal.wifiremote.R;

/**
 * Owns a single ProgressDialog. The dialog reads color, cornerRadius, dimScale and maxProgress from
 * here in onCreate.
 */
public final class ProgressDialogBuilder {

    public final ProgressDialog dialog;
    public final Context context;
    public final int color;
    public final int dimScale;
    public final float cornerRadius;
    public boolean dismissed;
    public final boolean cancelable;
    public int maxProgress;
    /** The style last set (1 spinner, 2 pie, 3 ring, 4 bar). */
    private int status;

    public ProgressDialogBuilder(Context context) {
        this.context = context;
        this.dialog = new ProgressDialog(this, context);
        this.color = context.getResources().getColor(R.color.kprogresshud_default_color);
        this.dimScale = 1;
        this.cornerRadius = 10.0F;
        this.dismissed = false;
        this.cancelable = true;
        // Progress is set in percent, so the progress views' maximum is 100.
        this.maxProgress = 100;
        // Style 1 is the spinner.
        setStyle(1);
    }

    /** Shows the HUD unless it is already showing. */
    public final void show() {
        if (!this.dialog.isShowing()) {
            this.dismissed = false;
            this.dialog.show();
        }
    }

    /** Hides the HUD without dismissing it, e.g. while a PIN prompt is up; show() brings it back. */
    public final void hide() {
        if (this.dialog.isShowing()) {
            this.dialog.hide();
        }
    }

    /** Text under the indicator; null hides the label. */
    public final void setLabel(String label) {
        ProgressDialog progressDialog = this.dialog;
        progressDialog.label = label;
        if (progressDialog.labelView != null) {
            progressDialog.labelView.setText(label);
            progressDialog.labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
        }
    }

    public final void dismiss() {
        this.dismissed = true;
        // dismissed is set even when the dialog was never shown.
        if (this.context != null && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /** setStyle under the name the YouTube screen calls it by. */
    public final void setProgressStyle(int style) {
        setStyle(style);
    }

    // Styles are 1-based; 0 is rejected.
    public final void setStyle(int style) {
        if (style != 0) {
            this.status = style;
            Object content = null;
            // 1 gives a spinner, 2 the pie ArcProgressView (mode 1), 3 the ring (mode 0) and 4 the
            // bar. Larger values leave the content unchanged.
            switch (style - 1) {
                case 0:
                    content = new SpinnerView(this.context);
                    break;
                case 1:
                    content = new ArcProgressView(this.context, 1);
                    break;
                case 2:
                    content = new ArcProgressView(this.context, 0);
                    break;
                case 3:
                    content = new BarProgressView(this.context);
                    break;
            }
            ProgressDialog progressDialog = this.dialog;

            if (content != null) {
                if (content instanceof ProgressListener) {
                    progressDialog.progressListener = (ProgressListener) content;
                }

                if (content instanceof HudIndicator) {
                    progressDialog.indicatorView = (HudIndicator) content;
                }

                progressDialog.contentView = (View) content;
                // If already showing, the container is swapped in place; otherwise onCreate adds
                // contentView.
                if (progressDialog.isShowing()) {
                    progressDialog.container.removeAllViews();
                    progressDialog.container.addView((View) content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                return;
            }

            return;
        }

        // throw null raises a NullPointerException.
        throw null;
    }

    /** The Drive screen's name for the style (1 spinner, 2 pie). */
    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        setStyle(status);
    }

    public final boolean isShowing() {
        return this.dialog.isShowing();
    }

    /** Progress in percent, for the styles that show it. */
    public final void setProgress(int progress) {
        if (this.dialog.progressListener != null) {
            this.dialog.progressListener.setProgress(progress);
        }
    }
}
