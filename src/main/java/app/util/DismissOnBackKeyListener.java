package app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import callbacks.DoneCallback;

import ui.BackKeyCallback;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final AlertDialog dialog;
    public final DoneCallback callback;

    public DismissOnBackKeyListener(AlertDialog alertDialog, BackKeyCallback backKeyCallback) {
        this.dialog = alertDialog;
        this.callback = backKeyCallback;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Back dismisses the dialog, then runs the callback if there
        // is one.
        if (i == 4) {
            this.dialog.dismiss();
            DoneCallback doneCallback = this.callback;
            if (doneCallback != null) {
                doneCallback.invoke();
            }
        }
        // Returns true for every key, not only back, so the dialog consumes all key events it
        // receives.
        return true;
    }
}
