package remoteserver

import io.ktor.http.ContentType
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationStopPreparing
import io.ktor.server.response.respondBytesWriter
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job

/**
 * The MJPEG server's Ktor module: SwitchCallback's kind 7, split from that R8 merge (which stays
 * out of the build). "/stream.mjpeg" streams [frameFlow] as multipart/x-mixed-replace, one JPEG
 * part a frame; "/" is the page a TV's browser opens, showing that stream. On stop the streams
 * still open are ended.
 */
class MjpegModule(private val frameFlow: Flow<ByteArray>) : (Application) -> Unit {

    override fun invoke(module: Application) {
        val clientData = HashSet<Job>()
        // Each frame part ends with CRLF after the JPEG bytes.
        val boundaryBytes = "\r\n".toByteArray()
        val sizeBoundaryBytes = "Content-Type: image/jpeg\r\n".plus("Content-Length: ").toByteArray()
        // Boundary is 20 characters drawn from digits and lowercase letters, so it stays valid as
        // a multipart boundary token.
        val str = CharArray(20).let {
            (it.indices).forEach { i ->
                it[i] = "0123456789abcdefghijklmnopqrstuvwxyz".random()
            }
            String(it)
        }
        val contentType = ContentType.parse("multipart/x-mixed-replace; boundary=".plus(str))
        // Delimiter line written before each part: two dashes, the boundary, CRLF.
        val clientData2 = "--".plus(str).plus("\r\n").toByteArray()

        module.monitor.subscribe(ApplicationStopPreparing) { synchronized(clientData) { clientData.forEach { it.cancel() } } }
        module.routing {
            get("/") {
                call.respondText("<html><body style=\"margin:0;background:#000\"><img src=\"/stream.mjpeg\" style=\"width:100%\"></body></html>", ContentType.Text.Html)
            }
            get("/stream.mjpeg") {
                call.respondBytesWriter(contentType) {
                    val job = currentCoroutineContext().job
                    synchronized(clientData) { clientData.add(job) }
                    try {
                        frameFlow.collect { jpeg ->
                            writeFully(clientData2)
                            writeFully(sizeBoundaryBytes)
                            writeFully(jpeg.size.toString().toByteArray())
                            writeFully(boundaryBytes)
                            writeFully(boundaryBytes)
                            writeFully(jpeg)
                            writeFully(boundaryBytes)
                            flush()
                        }
                    } finally {
                        synchronized(clientData) { clientData.remove(job) }
                    }
                }
            }
        }
    }
}
