package dialog

import android.app.Activity
import android.app.AlertDialog
import tv.remote.universal.wifiremote.R

/** Asks before leaving the app from the remote screen; onExit runs only when the user confirms. */
object ExitConfirmDialog {
    @JvmStatic
    fun show(activity: Activity, onExit: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.exit_confirm_title)
            .setMessage(R.string.exit_confirm_msg)
            .setPositiveButton(R.string.exit_confirm_exit) { _, _ -> onExit() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
