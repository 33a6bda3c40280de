package app.pairing

import garralia.pairing.cancelPairing
import solmenia.app.tvremote.api.garralia.response.ItemPairing

/** Cancels the Garralia pairing request the PIN prompt belongs to; the caller learns it failed. */
class CancelPairingTask(
    private val itemPairing: ItemPairing,
    private val completion: (Boolean, Exception?) -> Unit
) {
    suspend fun run() {
        try {
            GarraliaRemote.pairingClient?.cancelPairing(itemPairing.pairingToken, itemPairing.challengeType)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        completion.invoke(false, null)
    }
}
