package app.tvremote.upgrade

import android.os.Bundle
import app.cast.CastManager
import com.connectsdk.core.ExternalInputInfo
import com.connectsdk.service.capability.ExternalInputControl
import solmenia.app.tvremote.application.RemoteApplication
import kotlin.math.min

/**
 * The input picker's choice (R8 had merged it into DispatchLambda as its case 8): the TV switches
 * to the input at the chosen position; no choice (-1) or a position past the list does nothing.
 */
class ExternalInputChoice(private val inputs: List<*>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position >= 0) {
            if (position < inputs.size) {
                val info = inputs[position] as ExternalInputInfo
                CastManager.device?.getCapability(ExternalInputControl::class.java)
                    ?.setExternalInput(info, null)
                val eventName = "zz_set_external_input"
                RemoteApplication.instance.firebaseAnalytics.logEvent(
                    eventName.substring(0, min(40, eventName.length)),
                    Bundle()
                )
            }
        }
    }
}
