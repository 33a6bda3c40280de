/*
 * Runs the media command on the IO dispatcher, discarding its result and only printing any
 * exception.
 */
package app.pairing.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendMediaCommand(params: Map<String, String>, keyCode: Int) {
    try {
        withContext(Dispatchers.IO) {
            mediaCommand(params, keyCode)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
