package app.pairing

import garralia.pairing.sendKeyPress

/**
 * Types text on the paired Garralia TV. Its API has no text call; key_command's codeset 0 is the
 * keyboard's characters by their code (the digits 48-57, BACKSPACE 8: keys.DpadKey), so each
 * character goes out as one KEYPRESS of codeset 0. Nothing is sent before pairing has given a token.
 */
internal class SendTextJob(private val text: String) {
    suspend fun run() {
        try {
            val token = GarraliaRemote.authToken ?: return
            for (character in text) {
                GarraliaRemote.pairingClient?.sendKeyPress(token, arrayListOf(0, character.code))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
