/*
 * Runs the backspace call on the IO dispatcher, and any exception, including a null remoteApi, is
 * only printed.
 */
package app.pairing.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun keyboardBackspaceCommand(params: Map<String, String>) {
    try {
        withContext(Dispatchers.IO) {
            keyboardBackspace(params)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
