package app.sony.pairing

import app.network2.FetchCookieRequest
import kotlinx.coroutines.withContext
import vc.k0_2

internal class SessionProbeJob {
    suspend fun run() {
        try {
            // With no client configured this returns silently. Any response is discarded, and
            // exceptions are only printed.
            val api = AppLinks.apiClient ?: return

            withContext(k0_2.c) {
                // A null host is passed here, unlike CookieFetchJob, which passes the pairing
                // host.
                FetchCookieRequest(AppLinks.deviceId, null, api)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
