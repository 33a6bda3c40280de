package app.viewmodel

import android.content.Context
import dialogs.AlertDialogs
import tv.remote.universal.wifiremote.R

/**
 * Failure callback of the Google token request: loading ends, the screen shows its empty state,
 * and an error dialog tells the user why.
 */
class TokenErrorHandler(
    val owner: GooglePhotosViewModel,
    val context: Context
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val e = o as Throwable
        owner.hasServerAuthCode.value = false
        owner.tokenError.value = true
        AlertDialogs.showDialog(
            context,
            context.getString(R.string.error),
            e.localizedMessage,
            context.getString(R.string.ok),
            null,
            0
        )
        e.printStackTrace()
    }
}
