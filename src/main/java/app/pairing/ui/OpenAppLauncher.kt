/*
 * Runs openApp on the IO dispatcher, discarding its result and only printing any exception.
 */
package app.pairing.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openAppCommand(params: Map<String, String>, token: String) {
    try {
        withContext(Dispatchers.IO) {
            openApp(params, token)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
