/*
 * When the dialog is cancelled, closes the given AlertDialog and runs a callback that is fixed
 * when the listener is built.
 */
package app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public final AlertDialog dialog;
    public final Function0 callback;

    public DismissOnCancelListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
        // The callback is always MediaColumn.ON_DIALOG_CANCEL, and callers cannot supply their
        // own.
        this.callback = MediaColumn.ON_DIALOG_CANCEL;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.dismiss();
        Function0 doneCallback = this.callback;
        if (doneCallback != null) {
            doneCallback.invoke();
        }
    }
}
