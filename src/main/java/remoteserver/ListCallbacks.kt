package remoteserver

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.camera.capture.FrameGrabber
import app.cast.CastManager
import consumer.ImageConsumer
import java.io.ByteArrayOutputStream
import java.io.File
import mirror.MirrorStateCapture
import servicebinding.ServerCallbacks

/**
 * AppService's mirror server: the screen-mirroring state machine. Streaming takes the screen
 * through a MediaProjection (FrameGrabber), turns each frame into a JPEG and serves the JPEGs on
 * [port] (MjpegServer); the newest is also the Roku's capture file. Its state goes to [callbacks] as MirrorStateCapture(isRunning,
 * needsPermission). Messages are handled one at a time on the server's own thread, in order, each
 * after its delay.
 */
class ListCallbacks(private val service: Service, port: Int, private val callbacks: ServerCallbacks) {

    private val thread = HandlerThread("ListCallbacks:" + service.javaClass.simpleName).apply { start() }
    private val handler = Handler(thread.looper)
    private val mjpeg = MjpegServer(port)

    private var projection: MediaProjection? = null
    private var grabber: FrameGrabber? = null
    private var needsPermission = false

    fun send(message: ServerMessage, delayMs: Long) {
        handler.postDelayed({ handle(message) }, delayMs)
    }

    /** Drops the messages not yet handled and stops capture, the projection and the MJPEG server. */
    fun stop() {
        handler.removeCallbacksAndMessages(null)
        thread.quitSafely()
        thread.join()
        release()
    }

    private fun handle(message: ServerMessage) {
        Log.d(TAG, "handle $message")
        when (message) {
            DriveViewHolder -> publish()
            DelayedFragmentTask -> start(null)
            is SendData -> start(message.data)
            PairingHelper, ClearAction -> {
                release()
                publish()
            }
            RefreshAction -> needsPermission = false
        }
    }

    /** Streams with the grant's [data], or the one the mirror screen stored; without one, waits for it. */
    private fun start(data: Intent?) {
        if (grabber != null) return publish()
        val grant = data ?: CastManager.mediaProjectionResultData
        val manager = service.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // The mirror screen keeps the grant's result code as mediaProjectionRequestCode.
        val resultCode = if (data != null) Activity.RESULT_OK else CastManager.mediaProjectionRequestCode
        // A grant serves one projection: a used one is refused (SecurityException), as is none.
        projection = grant?.let { runCatching { manager.getMediaProjection(resultCode, it) }.getOrNull() }
        val current = projection ?: return publish(needs = true)
        needsPermission = false
        // The projection's and the capture's ends stop streaming, unless it has moved on since.
        current.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() = stopIf { projection === current }
        }, handler)
        try {
            mjpeg.start()
            grabber = FrameGrabber(service, current, ImageConsumer { deliver(it) }) { error ->
                callbacks.onError(IllegalStateException(error.toString()))
                stopIf { projection === current }
            }.apply { start() }
        } catch (e: Exception) {
            callbacks.onError(e)
            release()
        }
        publish()
    }

    /** A captured frame becomes the MJPEG server's newest JPEG. */
    private fun deliver(bitmap: Bitmap) {
        val jpeg = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg)
        val bytes = jpeg.toByteArray()
        mjpeg.lastJPEG.value = bytes
        // It is also the capture file that a Roku's image server (MainActivity's
        // ImageStreamingHandler) serves a copy of, replaced whole.
        val part = File(service.filesDir, "temp_roku.png.part")
        part.writeBytes(bytes)
        part.renameTo(File(service.filesDir, "temp_roku.png"))
    }

    private fun release() {
        grabber?.destroy()
        grabber = null
        projection?.stop()
        projection = null
        mjpeg.stop()
        // The capture ended: its file goes with it, so no image server shows the last frame.
        File(service.filesDir, "temp_roku.png").delete()
    }

    private fun stopIf(current: () -> Boolean) {
        handler.post { if (current()) handle(PairingHelper) }
    }

    private fun publish(needs: Boolean = needsPermission) {
        needsPermission = needs
        callbacks.onState(MirrorStateCapture(grabber != null, needsPermission))
    }

    private companion object {
        const val TAG = "ListCallbacks"
    }
}
