/*
 * Sends a cookie request for the current AppLinks.sessionId with a null host on the IO dispatcher
 * and ignores the reply. A missing client returns early and exceptions are printed.
 */
package app.sony.pairing

import app.network2.FetchCookieRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class SessionProbeJob {
    suspend fun run() {
        try {
            val api = AppLinks.apiClient ?: return

            withContext(Dispatchers.IO) {
                FetchCookieRequest(AppLinks.sessionId, null, api).execute()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
