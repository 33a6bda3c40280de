/*
 * Sends one keyboard backspace through the remote API and throws if remoteApi is null.
 */
package app.pairing.ui

suspend fun keyboardBackspace(params: Map<String, String>) =
    FireTvRemoteManager.remoteApi!!.sendKeyboardBackspace(params, "backspace")
