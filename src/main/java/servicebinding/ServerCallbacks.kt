package servicebinding

import android.app.Service
import android.util.Log

/** What the mirror server (remoteserver.ListCallbacks) reports back to its service. */
class ServerCallbacks(private val service: Service) {
    /** The server could not listen on its port. */
    fun onError(error: Throwable) {
        Log.e(service.javaClass.simpleName, "mirror server failed", error)
    }
}
