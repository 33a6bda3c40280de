/*
 * A key listener for an AlertDialog that closes the dialog on the back key and then runs an
 * optional callback.
 */
package app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;


public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final AlertDialog dialog;
    public final Function0 callback;

    public DismissOnBackKeyListener(AlertDialog alertDialog, Function0 backKeyCallback) {
        this.dialog = alertDialog;
        this.callback = backKeyCallback;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is Android's back key. No other key closes the dialog.
        if (i == 4) {
            this.dialog.dismiss();
            Function0 doneCallback = this.callback;
            if (doneCallback != null) {
                doneCallback.invoke();
            }
        }
        // True is returned for every key, so the dialog's default key handling never receives any
        // of them.
        return true;
    }
}
