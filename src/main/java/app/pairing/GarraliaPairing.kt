package app.pairing

import android.content.Context
import garralia.pairing.listInputs
import garralia.pairing.startPairing

/** Checks a saved auth token against the TV; the callback learns whether it still works. */
suspend fun GarraliaRemote.checkPairing(token: String, callback: (Boolean, Exception?) -> Unit) {
    try {
        val response = pairingClient?.listInputs(token)
        callback.invoke(response != null && response.status.result == "SUCCESS", null)
    } catch (ex: Exception) {
        ex.printStackTrace()
        callback.invoke(false, ex)
    }
}

/** Starts pairing: the TV shows a PIN and the PIN dialog asks for it; the token is saved under feedTitle. */
suspend fun GarraliaRemote.requestPairing(context: Context, feedTitle: String, callback: (Boolean, Exception?) -> Unit) {
    try {
        val response = pairingClient?.startPairing()
        val item = response?.item
        if (response != null && response.status.result == "SUCCESS" && item != null) {
            showPairingPinDialog(context, item, feedTitle, callback)
        } else {
            callback.invoke(false, null)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        callback.invoke(false, ex)
    }
}
