/*
 * An undecorated, non-cancellable dialog that shows the layout_progress_dialog layout with an
 * optional message line.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import tv.remote.universal.wifiremote.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends Dialog {
    /**
     * Must be set before the dialog is first created. onCreate reads it once, so later changes do
     * not reach the TextView.
     */
    public String message;
    public TextView textView;

    public ProgressDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_dialog, null));
        // With cancelable set to false, neither the back key nor a touch outside closes the
        // dialog; only code can dismiss it.
        setCancelable(false);

        Window window = getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        this.textView = (TextView) findViewById(R.id.textview);
        this.message = this.message;
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(this.message);
        }
        TextView textView2 = this.textView;
        if (textView2 != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so a null message removes the text line from
            // the layout entirely.
            textView2.setVisibility(this.message == null ? 8 : 0);
        }
    }
}
