/*
 * Sends a scan media command whose body pairs the key's name with an action label.
 */
package app.pairing.ui

import solmenia.app.tvremote.api.firetv.parameters.KeyAction
import solmenia.app.tvremote.api.firetv.parameters.ScanRequestBody
import remote.KeyAction2
import remote.KeyCodeNames

/**
 * The command name is fixed to scan, and the key name travels in the body.
 */
suspend fun scanCommand(keyCode: Int, keyAction: KeyAction2, params: Map<String, String>) =
    FireTvRemoteManager.remoteApi!!.mediaCommand(
        params,
        "scan",
        ScanRequestBody(KeyCodeNames.getKeyName(keyCode), KeyAction(keyAction.label))
    )
