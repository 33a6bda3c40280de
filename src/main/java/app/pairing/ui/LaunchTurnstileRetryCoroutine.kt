package app.pairing.ui

import retrofit2.Response

/**
 * Launch Turnstile, used when pairing failed with an error
 */
suspend fun FireTvRemoteManager.launchTurnstileRetryCoroutine(): Response<*>? {
    // Same call as launchTurnstileCoroutine; returns null when the API is missing.
    val api = launchTurnstileApi ?: return null
    return api.launchTurnstile()
}
