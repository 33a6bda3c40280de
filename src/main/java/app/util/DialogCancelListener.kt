package app.util

import android.content.DialogInterface

/** A dialog's cancel button: the dialog is cancelled (kind 2: the input picker's). */
class DialogCancelListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
