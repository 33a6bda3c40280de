/*
 * Sends one key event to the TV on the IO dispatcher. KEY_DOWN_UP goes through remoteCommand with
 * params and frequency, while any other key goes to keyAction with the key itself. Exceptions are
 * printed, not rethrown.
 */
package app.pairing.ui

import remote.KeyAction2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Send single key event to TV
 * KEY_DOWN_UP is handled separately from the other keys
 */
suspend fun FireTvRemoteManager.sendKeyEventCoroutine(frequency: Int, keyEvent: KeyAction2, params: Map<String, String>) {
    try {
        when (keyEvent) {
            KeyAction2.KEY_DOWN_UP -> {
                withContext(Dispatchers.IO) {
                    remoteCommand(params, frequency)
                }

            }
            else -> {
                withContext(Dispatchers.IO) {
                    keyAction(frequency, keyEvent, params)
                }

            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
