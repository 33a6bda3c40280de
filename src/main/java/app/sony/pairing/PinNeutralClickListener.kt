package app.sony.pairing

import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** "Cancel" on the Sony PIN dialog: the keyboard goes away and the connection attempt ends unpaired. */
class PinNeutralClickListener(
    private val imm: InputMethodManager,
    private val input: EditText,
    private val callback: (Boolean, Throwable?) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        callback.invoke(false, null)
    }
}
