package host

import android.app.Activity
import com.journeyapps.barcodescanner.ScanOptions

/**
 * The activity that hosts the remote screens (MainActivity). Fragments and listeners keep it as
 * their host and cast it to MainActivity to send keys and open screens.
 */
interface RemoteHost {
    /** Web mirroring's scan button: opens the QR scanner for the web page's redirect code. */
    fun onWebScanButtonClicked() {
        val activity = this as? Activity ?: return
        activity.startActivity(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).createScanIntent(activity))
    }
}
