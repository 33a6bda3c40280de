package app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import callbacks.DoneCallback;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public final AlertDialog dialog;
    public final DoneCallback callback;

    public DismissOnCancelListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
        // The callback is always MediaColumn.ON_DIALOG_CANCEL and is not supplied by the caller.
        this.callback = MediaColumn.ON_DIALOG_CANCEL;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Dismisses explicitly on cancel before notifying.
        this.dialog.dismiss();
        DoneCallback doneCallback = this.callback;
        if (doneCallback != null) {
            doneCallback.invoke();
        }
    }
}
