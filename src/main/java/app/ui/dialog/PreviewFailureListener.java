/*
 * Reports a preview failure to the decode thread's handler, but only while the thread is running,
 * checked under its lock. DecodeHandler reacts by requesting the next frame.
 */
package app.ui.dialog;

import com.google.zxing.client.android.R;

import camera.PreviewListener;

public final class PreviewFailureListener implements PreviewListener {
    public final DecodeThread decodeThread;

    public PreviewFailureListener(DecodeThread decodeThread) {
        this.decodeThread = decodeThread;
    }

    public final void onFailure() {
        synchronized (this.decodeThread.lock) {
            DecodeThread decodeThread = this.decodeThread;
            if (decodeThread.running) {
                decodeThread.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }
}
