package app.pairing

import garralia.pairing.sendKeyPress

/** Sends one key press ([CODESET, CODE]) to the paired Garralia TV with its auth token. */
internal class SendKeyCommandsJob(private val keyCodes: ArrayList<*>) {
    suspend fun run() {
        try {
            val token = GarraliaRemote.authToken ?: return
            GarraliaRemote.pairingClient?.sendKeyPress(token, keyCodes)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
