package remoteserver

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import fi.iki.elonen.NanoHTTPD
import java.io.IOException
import servicebinding.ServerCallbacks

/**
 * The local mirror server of AppService, listening on [port]. It answers every request with the
 * latest data sent to it (the intent as a URI), or 204 while it has none. Messages are handled
 * one at a time on the server's own thread, in order, each after its delay.
 */
class ListCallbacks(service: Service, private val port: Int, private val callbacks: ServerCallbacks) {

    private val thread = HandlerThread("ListCallbacks:" + service.javaClass.simpleName).apply { start() }
    private val handler = Handler(thread.looper)

    @Volatile
    private var data: Intent? = null
    private var httpServer: NanoHTTPD? = null

    init {
        handler.post { listen() }
    }

    fun send(message: ServerMessage, delayMs: Long) {
        handler.postDelayed({ handle(message) }, delayMs)
    }

    /** Stops listening and drops the messages not yet handled. */
    fun stop() {
        handler.removeCallbacksAndMessages(null)
        handler.post { close() }
        thread.quitSafely()
    }

    private fun handle(message: ServerMessage) {
        Log.d(TAG, "handle $message")
        when (message) {
            DriveViewHolder -> listen()
            PairingHelper, RefreshAction -> close()
            ClearAction -> data = null
            is SendData -> data = message.data
            DelayedFragmentTask -> Unit
        }
    }

    private fun listen() {
        if (httpServer?.isAlive == true) return
        val server = object : NanoHTTPD(port) {
            override fun serve(session: IHTTPSession): Response {
                val current = data
                    ?: return newFixedLengthResponse(Response.Status.NO_CONTENT, MIME_PLAINTEXT, "")
                return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, current.toUri(0))
            }
        }
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
            httpServer = server
        } catch (e: IOException) {
            callbacks.onError(e)
        }
    }

    private fun close() {
        httpServer?.stop()
        httpServer = null
    }

    private companion object {
        const val TAG = "ListCallbacks"
    }
}
