package helper

import app.util.ConnectionState

/** The name MainActivity gives the remote-config holder, ConnectionState. */
object RemoteConfigHelper {
    fun getInstance(): ConnectionState? = ConnectionState.instance
}
