package app.sony.pairing

import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * "Didn't get a PIN code?" on the Sony PIN dialog: without a code this attempt cannot pair, so it
 * ends unpaired like Cancel; connecting again asks the TV for a new code.
 */
class PinNegativeClickListener(
    private val callback: (Boolean, Throwable?) -> Unit,
    private val imm: InputMethodManager,
    private val input: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        callback.invoke(false, null)
    }
}
