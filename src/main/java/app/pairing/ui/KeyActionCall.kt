package app.pairing.ui

import solmenia.app.tvremote.api.firetv.parameters.KeyActionTypeBody
import keys.KeyAction2
import keys.KeyCodeNames

/**
 * Sends the key name plus the action value as the body to remoteCommand.
 */
suspend fun keyAction(keyCode: Int, keyAction: KeyAction2, params: Map<String, String>) =
    FireTvRemoteManager.remoteApi!!.remoteCommand(params, KeyCodeNames.commandName(keyCode), KeyActionTypeBody(keyAction.value))
