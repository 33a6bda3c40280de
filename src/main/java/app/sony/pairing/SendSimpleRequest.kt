/*
 * Fires a ProbeRequest for the given name at the host on the IO dispatcher and ignores the
 * response. With no apiClient it returns, and exceptions are only printed.
 */
package app.sony.pairing

import app.network2.ProbeRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class SendSimpleRequest(
    private val host: String,
    private val name: String
) {
    suspend fun run() {
        try {
            val api = AppLinks.apiClient ?: return
            withContext(Dispatchers.IO) {
                ProbeRequest(host, name, api).execute()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
