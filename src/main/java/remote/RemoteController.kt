package remote

import keys.RemoteKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import solmenia.app.tvremote.api.roku.RokuService

/**
 * The Roku session: the ECP client of the connected Roku (http://IP:8060), its channel list and
 * whether it still has to be set up. CastManager.disconnect clears it.
 */
object RemoteController {
    @JvmField
    var client: RokuService? = null

    @JvmField
    var apps: List<*> = emptyList<Any>()

    @JvmField
    var pendingPairing = true

    /** Presses the key on the Roku (ECP keypress); dropped when no Roku is connected. */
    @JvmStatic
    fun sendKey(key: RemoteKey) {
        val api = client ?: return
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                api.keypress(key.command)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Starts the channel (ECP launch); dropped when no Roku is connected. */
    @JvmStatic
    fun launchChannel(channelId: String) {
        val api = client ?: return
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                api.launchApp(channelId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Types the text on the Roku, one literal character (ECP "Lit_") at a time; dropped when no Roku is connected. */
    @JvmStatic
    fun sendText(text: String) {
        val api = client ?: return
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                for (ch in text) api.keypress("Lit_$ch")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
