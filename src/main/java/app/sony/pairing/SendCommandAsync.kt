/*
 * Follows the same flow as SendCommand but builds a SendCommandWithParamsRequest. It returns
 * silently without an apiClient, runs the request on the IO dispatcher, and prints and swallows
 * any exception, so the caller gets no result.
 */
package app.sony.pairing

import app.network2.SendCommandWithParamsRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class SendCommandAsync(
    private val host: String,
    private val name: String,
    private val value: String
) {
    suspend fun run() {
        try {
            val api = AppLinks.apiClient ?: return

            val response = withContext(Dispatchers.IO) {
                SendCommandWithParamsRequest(host, name, value, api).execute()
            }

            response?.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
