/*
 * Starts a countdown on the wait-allowance dialog's positive button whenever that dialog is shown;
 * ActivityRunnable action 4 attaches this listener just before calling show.
 */
package app.tvremote.upgrade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import solmenia.app.tvremote.ui.activity.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;

    public DialogShowListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        AlertDialog alertDialog = mainActivity.waitAllowanceDialog;
        Button button = null;
        if (alertDialog != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE; if the dialog field is null, the timer still
            // starts with a null button.
            button = alertDialog.getButton(-1);
        }
        new ConsentCountdownTimer(button, mainActivity).start();
    }
}
