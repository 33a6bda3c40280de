/*
 * Sends a key name with an action label through the remote API.
 */
package app.pairing.ui

import solmenia.app.tvremote.api.firetv.parameters.KeyActionTypeBody
import remote.KeyAction2
import remote.KeyCodeNames

/**
 * Throws NullPointerException when remoteApi is still null.
 */
suspend fun keyAction(keyCode: Int, keyAction: KeyAction2, params: Map<String, String>) =
    FireTvRemoteManager.remoteApi!!.remoteCommand(params, KeyCodeNames.getKeyName(keyCode), KeyActionTypeBody(keyAction.label))
