/*
 * Launches the turnstile once and records the success time, and on an unsuccessful response hands
 * a higher retry count to refreshTurnstileIfExpired.
 */
package app.pairing.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starting from 0, failed responses pass counts 1, 2 and 3 on, and a failure at 3 stops.
 * Exceptions are printed and not retried.
 */
suspend fun launchTurnstile(retryCount: Int) {
    try {
        val result = withContext(Dispatchers.IO) {
            launchTurnstileCall()
        }
        if (result.isSuccessful) {
            FireTvRemoteManager.lastTurnstileTime = System.currentTimeMillis()
            logEvent("zz_launch_turnstile_succeeded")
        } else if (retryCount < 3) {
            // Try again until the retry count reaches 3
            FireTvRemoteManager.refreshTurnstileIfExpired(retryCount + 1)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
