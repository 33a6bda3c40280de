package app.ui.dialog;

import com.journeyapps.barcodescanner.CameraPreview;

/**
 * Follows the scan session's camera: an error shows the session's error dialog, and a close that
 * the session waits for (a handled result) finishes the activity.
 */
public final class CameraStateListener implements CameraPreview.StateListener {
    public final CaptureManager captureManager;

    public CameraStateListener(CaptureManager captureManager) {
        this.captureManager = captureManager;
    }

    @Override
    public void previewSized() {
    }

    @Override
    public void previewStarted() {
    }

    @Override
    public void previewStopped() {
    }

    @Override
    public void cameraError(Exception error) {
        // An empty message makes the dialog show the library's camera framework error text.
        this.captureManager.displayErrorDialog("");
    }

    @Override
    public void cameraClosed() {
        if (this.captureManager.resultHandled) {
            this.captureManager.activity.finish();
        }
    }
}
