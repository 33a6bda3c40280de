package app.pairing.ui

import keys.KeyCodeNames

/**
 * Throws if remoteApi is null; has no body, unlike keyAction.
 */
suspend fun remoteCommand(params: Map<String, String>, keyCode: Int) =
    FireTvRemoteManager.remoteApi!!.remoteCommand(params, KeyCodeNames.commandName(keyCode))
