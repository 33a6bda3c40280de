/*
 * Sends a media command for the key code's name and throws if remoteApi is null.
 */
package app.pairing.ui

import remote.KeyCodeNames

suspend fun mediaCommand(params: Map<String, String>, keyCode: Int) =
    FireTvRemoteManager.remoteApi!!.mediaCommand(params, KeyCodeNames.getKeyName(keyCode))
