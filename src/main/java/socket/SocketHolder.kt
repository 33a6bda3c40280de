package socket

import io.socket.client.IO
import io.socket.client.Socket
import solmenia.app.tvremote.application.RemoteApplication
import tv.remote.universal.wifiremote.R

/** The socket.io client of web mirroring, one for the app, on the server that R.string.mirror_socket_url names. */
class SocketHolder private constructor(url: String) {
    val socket: Socket = IO.socket(url)

    companion object {
        private var instance: SocketHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SocketHolder =
            instance ?: SocketHolder(RemoteApplication.instance.getString(R.string.mirror_socket_url)).also { instance = it }
    }
}
