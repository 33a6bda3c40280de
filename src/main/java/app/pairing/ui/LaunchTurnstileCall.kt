/*
 * Calls the turnstile launch API and throws if launchTurnstileApi is null.
 */
package app.pairing.ui

suspend fun launchTurnstileCall() =
    FireTvRemoteManager.launchTurnstileApi!!.launchTurnstile()
