/*
 * Closes an AlertDialog when a view is clicked, then runs an optional callback.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final Function0 callback;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog alertDialog, Function0 doneCallback, int i) {
        this.mode = i;
        this.dialog = alertDialog;
        this.callback = doneCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches do the same thing, so the mode value does not change behaviour. The dialog
        // is dismissed before the callback runs, so the callback always finds it closed. A null
        // callback leaves only the dismissal.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                Function0 doneCallback = this.callback;
                if (doneCallback != null) {
                    doneCallback.invoke();
                    return;
                }
                return;
            default:
                this.dialog.dismiss();
                Function0 doneCallback2 = this.callback;
                if (doneCallback2 != null) {
                    doneCallback2.invoke();
                    return;
                }
                return;
        }
    }
}
