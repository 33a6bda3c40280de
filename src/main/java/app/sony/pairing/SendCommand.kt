package app.sony.pairing

import app.network2.SendCommandRequest
import kotlinx.coroutines.withContext
import vc.k0_2

class SendCommand(
    private val host: String,
    private val name: String,
    private val value: String
) {
    suspend fun run() {
        try {
            // Without a client the command is dropped silently. Failures are only printed and
            // never reported to the caller.
            val api = AppLinks.apiClient ?: return

            val response = withContext(k0_2.c) {
                SendCommandRequest(host, name, value, api)
            }

            response?.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
