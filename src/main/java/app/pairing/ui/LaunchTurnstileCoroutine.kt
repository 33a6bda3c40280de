/*
 * Returns null when launchTurnstileApi is unset; otherwise returns the launchTurnstile response.
 */
package app.pairing.ui

import retrofit2.Response

/**
 * Launch Turnstile coroutine
 */
suspend fun FireTvRemoteManager.launchTurnstileCoroutine(): Response<*>? {
    val api = launchTurnstileApi ?: return null
    return api.launchTurnstile()
}
