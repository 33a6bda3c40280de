/*
 * Passes token to the remote API's openApp call and throws if remoteApi is null.
 */
package app.pairing.ui

suspend fun openApp(params: Map<String, String>, token: String) =
    FireTvRemoteManager.remoteApi!!.openApp(params, token)
