/*
 * Sends a key name as a remote command, with no action body.
 */
package app.pairing.ui

import remote.KeyCodeNames

suspend fun remoteCommand(params: Map<String, String>, keyCode: Int) =
    FireTvRemoteManager.remoteApi!!.remoteCommand(params, KeyCodeNames.getKeyName(keyCode))
