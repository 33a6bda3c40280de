/*
 * Calls launchTurnstile on launchTurnstileApi, and throws if that field is null.
 */
package app.pairing.ui

suspend fun launchTurnstileTask() =
        FireTvRemoteManager.launchTurnstileApi!!.launchTurnstile()
