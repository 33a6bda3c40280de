/*
 * Opens the dialog for the pairing type: the code dialog for PIN_CODE and MIXED, the first-screen
 * dialog for FIRST_SCREEN, and none for NONE.
 */
package app.tvremote.upgrade

import com.connectsdk.service.DeviceService
import solmenia.app.tvremote.ui.activity.MainActivity

class PairingTypeDialogHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (p1 as DeviceService.PairingType) {
            // The dialog must already be set on the activity, or !! throws.
            DeviceService.PairingType.PIN_CODE -> activity.pairingCodeDialog!!.show()
            DeviceService.PairingType.FIRST_SCREEN -> activity.pairingDialog!!.show()
            DeviceService.PairingType.MIXED -> activity.pairingCodeDialog!!.show()
            DeviceService.PairingType.NONE -> {}
        }
    }
}
