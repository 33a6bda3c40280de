package session

import app.remote.control.LoadRokuAppsJob
import solmenia.app.tvremote.api.roku.RokuService

/**
 * The connected Roku's ECP session (http://IP:8060): a key press by its ECP name, text as one
 * literal key ("Lit_" and the character) a character, and the names of the installed channels.
 */
class RemoteSession(private val api: RokuService) {
    suspend fun sendKey(key: String) = api.keypress(key)

    suspend fun sendText(text: String) {
        for (ch in text) {
            api.keypress("Lit_$ch")
        }
    }

    /** The names of the installed channels (query/apps), in the TV's order. */
    suspend fun loadList(): List<String>? =
        LoadRokuAppsJob.parseChannels(api.queryTVChannels()).map { it.name }
}
