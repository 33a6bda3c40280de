/*
 * Holds the state that DecodeHandler and PreviewFailureListener share: the camera session, the
 * background handler and thread, the handler that receives results, the active decoder, the crop
 * rectangle, and a running flag that is read under lock.
 */
package app.ui.dialog;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

import camera.CameraSession;
import util.MediaStoreUtils;

public final class DecodeThread {
    public final CameraSession cameraSession;
    public HandlerThread handlerThread;
    public Handler handler;
    public final Handler resultHandler;
    public ResultDecoder resultDecoder;
    /**
     * Checked under lock before a preview-failure message is posted, so a stopped thread gets no
     * messages.
     */
    public boolean running = false;
    public final Object lock = new Object();
    public final DecodeHandler decodeCallback = new DecodeHandler(this);
    public final PreviewFailureListener resultCallback = new PreviewFailureListener(this);
    /**
     * Copied into each request as it is decoded; while it is null, frames are not decoded.
     */
    public Rect cropRect;

    public DecodeThread(CameraSession cameraSession, ResultDecoder resultDecoder, Handler handler) {
        MediaStoreUtils.checkState();
        this.cameraSession = cameraSession;
        this.resultDecoder = resultDecoder;
        this.resultHandler = handler;
    }
}
