/*
 * Handles a dialog click in one of two modes chosen by type; first and second must hold the types
 * each mode casts to, or the click throws ClassCastException. Mode 0 closes the dialog and reports
 * a chosen index to a callback, and every other mode sends the typed pin as a pairing key to the
 * current cast device.
 */
package app.util

import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.cast.CastManager
import kotlin.jvm.internal.Ref

class DialogClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as (Int) -> Unit
                val checkedIndex = second as Ref.IntRef
                // Dismissing first means the callback runs with the dialog already closed.
                dialog.dismiss()
                callback(checkedIndex.element)
            }
            else -> {
                val editText = first as EditText
                val imm = second as InputMethodManager
                // With no device, nothing is sent and the keyboard stays open.
                if (CastManager.device != null) {
                    val pinText = editText.text.toString()
                    // Strips leading and trailing characters up to and including the space character
                    val pairingKey = pinText.trim { it <= ' ' }
                    val sonyDevice = CastManager.device
                    sonyDevice?.sendPairingKey(pairingKey)
                    imm.hideSoftInputFromWindow(
                            editText.windowToken,
                            0
                    )
                }
            }
        }
    }
}
