package pairing

import android.content.Context
import app.pairing.GarraliaRemote
import app.pairing.requestPairing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The answer to the stored-token check of a Garralia (Vizio SmartCast) TV: still paired connects
 * at once, otherwise pairing starts over.
 */
class VizioPairedCallback(
    private val activity: Context,
    private val ipAddress: String,
    private val onResult: (Boolean, Exception?) -> Unit
) : (Boolean, Exception?) -> Unit {
    override fun invoke(paired: Boolean, error: Exception?) {
        if (paired) {
            GarraliaRemote.progressDialog?.dismiss()
            onResult(true, null)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                GarraliaRemote.requestPairing(activity, ipAddress, onResult)
            }
        }
    }
}
