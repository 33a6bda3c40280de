/*
 * Runs sendKeyboardTextCoroutine on the IO dispatcher and prints any exception rather than
 * rethrowing it, so callers get no failure signal.
 */
package app.pairing.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Send text safely (run on IO thread)
 */
suspend fun FireTvRemoteManager.sendKeyboardTextSafeCoroutine(
    headers: Map<String, String>,
    text: String
) {
    try {
        withContext(Dispatchers.IO) {
            sendKeyboardTextCoroutine(headers, text)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
