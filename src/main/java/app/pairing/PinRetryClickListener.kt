package app.pairing

import android.content.Context
import android.content.DialogInterface
import solmenia.app.tvremote.api.garralia.response.ItemPairing

/** "Wrong PIN" dialog button: asks for the Garralia pairing code again, for the same pairing request. */
class PinRetryClickListener(
    private val context: Context,
    private val itemPairing: ItemPairing,
    private val feedTitle: String,
    private val callback: (Boolean, Exception?) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        GarraliaRemote.showPairingPinDialog(context, itemPairing, feedTitle, callback)
    }
}
