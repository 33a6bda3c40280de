package app.ui.dialog;

import android.content.DialogInterface;

/** Cancelling the scan session's error dialog finishes the activity, as its OK button does. */
public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final CaptureManager captureManager;
    public final int kind;

    public DialogCancelHandler(CaptureManager captureManager, int kind) {
        this.captureManager = captureManager;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.captureManager.activity.finish();
    }
}
