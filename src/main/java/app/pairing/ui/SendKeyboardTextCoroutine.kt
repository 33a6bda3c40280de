package app.pairing.ui

import solmenia.app.tvremote.api.firetv.parameters.KeyboardTextRequestBody

/**
 * Send keyboard text
 */
suspend fun FireTvRemoteManager.sendKeyboardTextCoroutine(
    header: Map<String, String>,
    text: String
) =
    remoteApi!!.sendKeyboardString(header, KeyboardTextRequestBody(text))
