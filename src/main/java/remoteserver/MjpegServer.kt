package remoteserver

import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The HTTP server the TVs read the mirrored screen from, on [port] of every address of the phone
 * (MjpegModule: "/stream.mjpeg" and the page "/"). Each client gets the newest JPEG frame and
 * every later one.
 */
class MjpegServer(private val port: Int) {

    /** The newest JPEG frame, null until the first one. */
    val lastJPEG = MutableStateFlow<ByteArray?>(null)
    private var engine: EmbeddedServer<*, *>? = null

    fun start() {
        if (engine != null) return
        engine = embeddedServer(CIO, port = port, host = "0.0.0.0", module = MjpegModule(lastJPEG.filterNotNull()))
            .start(wait = false)
    }

    fun stop() {
        engine?.stop(0, 500)
        engine = null
        lastJPEG.value = null
    }
}
