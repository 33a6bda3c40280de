package app.dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * Shows a plain message dialog with one button that closes it; the button reads [positiveText],
 * or the platform's "OK" when none is given.
 */
fun Activity.showAlertDialog(title: String?, message: String?, positiveText: String? = null) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText ?: getString(android.R.string.ok), null)
        .create()
        .show()
}
