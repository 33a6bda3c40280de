/*
 * Runs a scanning activity's lifetime around a DecoratedBarcodeView. The constructor registers a
 * camera state listener on the view and starts an inactivity timer and a beep manager.
 * finishCapture pauses scanning and either finishes the activity at once or, while the camera is
 * still open, sets resultHandled so the finish can happen after the camera closes.
 * displayErrorDialog shows an OK/cancel alert unless the activity is finishing, a dialog is
 * flagged as shown, or a result was already handled.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.InactivityTimer;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import callbacks.DeviceConnection;

public final class CaptureManager {
    public final Activity activity;
    public final DecoratedBarcodeView barcodeView;
    public final InactivityTimer inactivityTimer;
    public final BeepManager beepManager;
    public final Handler handler;
    public int savedOrientation;
    public boolean paused;
    public boolean continuous;
    public String lastResult;
    public boolean dialogShown;
    public boolean closed;
    public boolean resultHandled;
    public static final int INITIAL_STATE = 0;
    public final DeviceConnection rotationListener;

    /**
     * new Handler() binds to the calling thread's Looper, so the constructor must run on a thread
     * that has one, normally the main thread.
     */
    public CaptureManager(Activity activity, DecoratedBarcodeView decoratedBarcodeView) {
        this.savedOrientation = -1;
        this.paused = false;
        this.continuous = true;
        this.lastResult = "";
        this.dialogShown = false;
        this.resultHandled = false;
        this.rotationListener = new DeviceConnection(this, 10);
        CameraStateListener stateListener = new CameraStateListener(this);
        this.closed = false;
        this.activity = activity;
        this.barcodeView = decoratedBarcodeView;
        decoratedBarcodeView.getBarcodeView().addStateListener(stateListener);
        this.handler = new Handler();
        this.inactivityTimer = new InactivityTimer(activity, new InactivityCallback(this, 0));
        this.beepManager = new BeepManager(activity);
    }

    public final void finishCapture() {
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeView;
        // With no camera instance, or one that is already closed, there is nothing to wait for, so
        // the activity finishes right away.
        if (decoratedBarcodeView.getBarcodeView().getCameraInstance() == null || decoratedBarcodeView.getBarcodeView().getCameraInstance().isCameraClosed()) {
            this.activity.finish();
        } else {
            // Finish once the camera reports that it has closed.
            this.resultHandled = true;
        }
        // Scanning is paused and the timer cancelled in both branches.
        decoratedBarcodeView.getBarcodeView().pause();
        this.inactivityTimer.cancel();
    }

    public final void displayErrorDialog(String str) {
        Activity activity = this.activity;
        // Once finishCapture has set resultHandled, no error dialog appears over a capture that is
        // closing.
        if (activity.isFinishing() || this.dialogShown || this.resultHandled) {
            return;
        }
        // An empty message is replaced by the library's camera-framework-bug string, so the dialog
        // never shows blank text.
        if (str.isEmpty()) {
            str = activity.getString(R.string.zxing_msg_camera_framework_bug);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.zxing_app_name));
        builder.setMessage(str);
        builder.setPositiveButton(R.string.zxing_button_ok, new DialogClickHandler(this, 0));
        builder.setOnCancelListener(new DialogCancelHandler(this, 0));
        builder.show();
    }
}
