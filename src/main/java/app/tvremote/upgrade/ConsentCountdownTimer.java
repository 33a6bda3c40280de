/*
 * Counts down 30 seconds on the wait-allowance dialog's OK button, relabeling it every second. At
 * the end, it restores the plain OK label, but only if the dialog is still showing.
 * DialogShowListener creates and starts a new timer each time that dialog is shown.
 */
package app.tvremote.upgrade;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.Button;

import solmenia.app.tvremote.ui.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import tv.remote.universal.wifiremote.R;

/**
 * Shows a 30 second countdown on the dialog's OK button.
 */
public final class ConsentCountdownTimer extends CountDownTimer {
    public final Button button;

    public final MainActivity activity;

    public ConsentCountdownTimer(Button button, MainActivity mainActivity) {
        super(30000L, 1000L);
        this.button = button;
        this.activity = mainActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        MainActivity mainActivity = this.activity;
        Dialog dialog = mainActivity.waitAllowanceDialog;
        // A dismissed dialog keeps whatever countdown text it last had, because the reset applies
        // only while the dialog is visible.
        if (dialog != null && dialog.isShowing()) {
            Button button = this.button;
            if (button != null) {
                button.setText(mainActivity.getText(R.string.ok));
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // onTick receives the remaining milliseconds; truncating to whole seconds and adding one
        // turns, for example, 29400 ms into 29 + 1, so the label reads "OK (30)".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(j) + 1;
        Button button = this.button;
        // The button may be null when the dialog field was null at show time; both callbacks then
        // update nothing.
        if (button != null) {
            button.setText("OK (" + seconds + ")");
        }
    }
}
