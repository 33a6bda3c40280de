/*
 * Sends text through the current session on the IO dispatcher; nothing is sent when no session
 * exists.
 */
package app.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SpeakTextTask {
    suspend fun send(text: String) {
        try {
            val session = AppState.session
            if (session != null) {
                withContext(Dispatchers.IO) {
                    session.sendText(text)
                }
            }
        } catch (e: Exception) {
            // Exceptions from sendText are printed, not rethrown.
            e.printStackTrace()
        }
    }
}
