/*
 * Runs a stored no-argument callback when a dialog button is clicked, and the mode decides how a
 * missing callback is handled.
 */
package app.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Function0 callback;

    public CallbackClickListener(Function0 doneCallback, int i) {
        this.mode = i;
        this.callback = doneCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 requires a callback, and its null check throws when there is none. Any other mode
        // skips the call when the callback is null. In both cases the index of the clicked button
        // is ignored.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.invoke();
                return;
            default:
                Function0 doneCallback = this.callback;
                if (doneCallback != null) {
                    doneCallback.invoke();
                    return;
                }
                return;
        }
    }
}
