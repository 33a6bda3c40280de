package remote

import app.flow.PowerStateHandler
import app.flow.SendTextCoroutine
import keys.RemoteKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.RemoteSession
import solmenia.app.tvremote.api.roku.RokuService

/**
 * The Roku session (app.flow calls it AppState): the ECP client of the connected Roku
 * (http://IP:8060) and its session, its channel list, and the power flag (true: the next power
 * press sends PowerOff). CastManager.disconnect clears it. Keys, text and launches reach the TV in
 * the order they were asked for.
 */
object RemoteController {
    @JvmField
    var client: RokuService? = null

    @JvmField
    var session: RemoteSession? = null

    @JvmField
    var apps: List<*> = emptyList<Any>()

    @JvmField
    var list: List<String> = emptyList()

    @JvmField
    var pendingPairing = true

    var flag: Boolean
        get() = pendingPairing
        set(value) {
            pendingPairing = value
        }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val order = Mutex()

    private fun inOrder(block: suspend () -> Unit) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            order.withLock {
                try {
                    block()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Presses the key on the Roku (ECP keypress; power toggles, see PowerStateHandler). */
    @JvmStatic
    fun sendKey(key: RemoteKey) = inOrder { PowerStateHandler.handle(key) }

    /** The mirror screen's name for sendKey. */
    @JvmStatic
    fun send(key: RemoteKey) = sendKey(key)

    /** Starts the channel (ECP launch); dropped when no Roku is connected. */
    @JvmStatic
    fun launchChannel(channelId: String) {
        val api = client ?: return
        inOrder { api.launchApp(channelId) }
    }

    /** Types the text on the Roku, one literal key a character (see SendTextCoroutine). */
    @JvmStatic
    fun sendText(text: String) = inOrder { SendTextCoroutine.send(text) }
}
