/*
 * Sends a named command with a value to the host through AppLinks.apiClient on the IO dispatcher.
 * A missing client returns silently and exceptions are only printed, so the caller never learns
 * the outcome.
 */
package app.sony.pairing

import app.network2.SendCommandRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SendCommand(
    private val host: String,
    private val name: String,
    private val value: String
) {
    suspend fun run() {
        try {
            val api = AppLinks.apiClient ?: return

            val response = withContext(Dispatchers.IO) {
                SendCommandRequest(host, name, value, api).execute()
            }

            response?.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
