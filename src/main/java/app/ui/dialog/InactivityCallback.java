package app.ui.dialog;

/** Runs when the scan session's inactivity timer expires: the activity finishes. */
public final class InactivityCallback implements Runnable {
    public final CaptureManager captureManager;
    public final int kind;

    public InactivityCallback(CaptureManager captureManager, int kind) {
        this.captureManager = captureManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.captureManager.activity.finish();
    }
}
