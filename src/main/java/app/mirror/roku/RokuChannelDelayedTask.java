/*
 * Runs deferred steps for the screen-mirror fragment, with the action code given at construction
 * choosing what runs. Action 0 and any unknown code call the fragment's checkChannelInstalled();
 * RokuChannelDialogListener posts action 0 on the main looper ten seconds after the add-channel
 * tap. Action 1 replaces the fragment's stored dialog with a non-cancelable one whose buttons
 * route back to RokuChannelDialogListener actions 3 and 4.
 */
package app.mirror.roku;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment;

import tv.remote.universal.wifiremote.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class RokuChannelDelayedTask implements Runnable {
    /**
     * 1 builds the waiting dialog; every other value runs checkChannelInstalled().
     */
    public final int action;
    public final ScreenMirrorFragment fragment;

    public RokuChannelDelayedTask(ScreenMirrorFragment screenMirrorFragment, int action) {
        this.action = action;
        this.fragment = screenMirrorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlertDialog alertDialog;
        TextView button;
        TextView button2;
        switch (this.action) {
            case 0: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                ScreenMirrorFragment screenMirrorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                screenMirrorFragment.checkChannelInstalled();
                return;
            }
            case 1: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                ScreenMirrorFragment screenMirrorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                Context context = screenMirrorFragment.getContext();
                // A null context means the fragment is detached; then no dialog is built and the
                // stored dialog field keeps its old value.
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(screenMirrorFragment.getString(R.string.install_channel_check_installed_loading_title));
                    builder.setMessage(screenMirrorFragment.getString(R.string.install_channel_check_installed_loading_msg));
                    // Not cancelable, so back presses and outside taps leave it open; only the two
                    // buttons close it.
                    builder.setCancelable(false);
                    // Action 3 dismisses, sends UP and restarts the cast; action 4 falls into that
                    // listener's default branch, which sends HOME and logs a cancel.
                    builder.setPositiveButton(screenMirrorFragment.getString(R.string.install_channel_check_installed_re_enter), new RokuChannelDialogListener(screenMirrorFragment, 3));
                    builder.setNegativeButton(screenMirrorFragment.getString(R.string.cancel), new RokuChannelDialogListener(screenMirrorFragment, 4));
                    AlertDialog dialog = builder.create();
                    // Stored before show() so the button listeners, which read fragment.dialog,
                    // can dismiss this same dialog.
                    screenMirrorFragment.dialog = dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    alertDialog = screenMirrorFragment.dialog;
                    // getButton(-1) is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; they are looked
                    // up after show() because AlertDialog creates its buttons when first shown,
                    // and a null result is skipped.
                    if (alertDialog != null && (button = alertDialog.getButton(-1)) != null) {
                        button.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    }
                    alertDialog = screenMirrorFragment.dialog;
                    if (alertDialog != null && (button2 = alertDialog.getButton(-2)) != null) {
                        button2.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                this.fragment.checkChannelInstalled();
                return;
            }
        }
    }
}
