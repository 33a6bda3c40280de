package app.pairing.ui

import keys.KeyCodeNames

/**
 * The key code is sent as the name from KeyCodeNames.commandName.
 */
suspend fun mediaCommand(params: Map<String, String>, keyCode: Int) =
    FireTvRemoteManager.remoteApi!!.mediaCommand(params, KeyCodeNames.commandName(keyCode))
