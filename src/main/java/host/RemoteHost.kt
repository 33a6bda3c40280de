package host

import androidx.fragment.app.FragmentActivity
import com.journeyapps.barcodescanner.ScanOptions
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import tv.remote.universal.wifiremote.R

/**
 * The activity that hosts the remote screens (MainActivity). Fragments and listeners keep it as
 * their host and cast it to MainActivity to send keys and open screens.
 */
interface RemoteHost {
    /**
     * Web mirroring's scan button: opens the QR scanner for the web page's redirect code, its
     * result going to the mirror screen's scanLauncher (the options of MirrorButtonClickListener's
     * scan).
     */
    fun onWebScanButtonClicked() {
        val activity = this as? FragmentActivity ?: return
        val mirror = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull() as? ScreenMirrorFragment ?: return
        mirror.scanLauncher.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE)
            .setPrompt("Scan a qrcode").setCameraId(0).setBeepEnabled(false).setBarcodeImageEnabled(true))
    }
}
