package servicebinding

import android.app.Service
import android.util.Log
import solmenia.app.tvremote.service.AppService
import state.UiState

/** What the mirror server (remoteserver.ListCallbacks) reports back to its service. */
class ServerCallbacks(private val service: Service) {
    /** The server could not listen on its port. */
    fun onError(error: Throwable) {
        Log.e(service.javaClass.simpleName, "mirror server failed", error)
    }

    /** The mirroring state changed: bound activities get it. */
    fun onState(state: UiState) {
        (service as AppService).publish(state)
    }
}
