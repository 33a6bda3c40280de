package dialog

import android.app.Activity
import android.app.AlertDialog
import app.ads.AdManager
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import tv.remote.universal.wifiremote.R

/** Asks before leaving the app from the remote screen; onExit runs only when the user confirms. */
object ExitConfirmDialog {
    @JvmStatic
    fun show(activity: Activity, onExit: () -> Unit) {
        // One of the held native ads, in the native template as the Apps list's ad row shows it.
        val adRow = activity.layoutInflater.inflate(R.layout.recycler_item_native_ad, null)
        (AdManager.instance?.mAdList?.firstOrNull() as? NativeAd)?.let {
            adRow.findViewById<TemplateView>(R.id.native_ad_layout).setNativeAd(it)
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.exit_confirm_title)
            .setMessage(R.string.exit_confirm_msg)
            .setView(adRow)
            .setPositiveButton(R.string.exit_confirm_exit) { _, _ -> onExit() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
