/*
 * Runs the scan command on the IO dispatcher. Its response is discarded and exceptions are only
 * printed.
 */
package app.pairing.ui

import remote.KeyAction2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendScanCommand(keyCode: Int, keyAction: KeyAction2, params: Map<String, String>) {
    try {
        withContext(Dispatchers.IO) {
            scanCommand(keyCode, keyAction, params)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
