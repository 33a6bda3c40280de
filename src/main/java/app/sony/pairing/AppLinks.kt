package app.sony.pairing

import app.network2.SonyApiClient
import app.remote.progress.ProgressDialogBuilder
import app.util.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import solmenia.app.tvremote.model.SonyApp
import solmenia.app.tvremote.api.sony.SonyService

/**
 * The Sony session: the API client of the connected TV (http://IP/), the id this phone registered
 * with it, the progress HUD shown while pairing, and the TV's app list. The session cookie the TV
 * sets is kept in SonyApiClient.host. CastManager.disconnect clears the session.
 */
class AppLinks {
    companion object {
        @JvmField
        var client: SonyApiClient? = null

        /** The Retrofit service of the current client; null while no Sony TV is connected. */
        @JvmStatic
        val apiClient: SonyService?
            get() = client?.service

        /**
         * Registration id of this phone with the TV (sent as "id" and in "clientid", saved per TV
         * address in "sony_registered_id").
         */
        @JvmField
        var sessionId: String = "0"

        /** When the last registration call ended, successful or not. */
        @JvmField
        var lastTime: Long = 0L

        @JvmField
        var deviceConnection: ProgressDialogBuilder? = null

        @JvmField
        var appList: List<SonyApp> = emptyList()

        /**
         * The appControl URIs of the layout's app buttons, read as netflixUrl, youtubeUrl and
         * PRIME_VIDEO and set under their *Uri names when the TV's app list loads; empty until then
         * (the TV refuses to launch an empty URI).
         */
        @JvmField
        var netflixUrl: String = ""

        @JvmField
        var youtubeUrl: String = ""

        @JvmField
        var PRIME_VIDEO: String = ""

        var netflixUri: String
            get() = netflixUrl
            set(value) { netflixUrl = value }

        var youtubeUri: String
            get() = youtubeUrl
            set(value) { youtubeUrl = value }

        var primeVideoUri: String
            get() = PRIME_VIDEO
            set(value) { PRIME_VIDEO = value }

        /**
         * Remembers the registration id under the TV's address ("sony_registered_id"), so the next
         * connection reuses the session; a null id forgets it, so the next one asks for a PIN.
         */
        @JvmStatic
        fun savePairing(host: String, registeredId: String?) {
            val store = PreferenceStore.instance!!
            val ids = store.sonyRegisteredIds.toMutableMap()
            if (registeredId != null) ids[host] = registeredId else ids.remove(host)
            store.putValue(JSONObject(ids as Map<*, *>).toString(), "sony_registered_id")
        }

        /**
         * Registers this phone with the TV at host: without a PIN the TV accepts a known phone or
         * shows a PIN (the callback then gets Error "1001"); with the PIN it shows, the TV pairs.
         */
        @JvmStatic
        fun connect(host: String, pin: String?, callback: (Boolean, Throwable?) -> Unit) {
            CoroutineScope(Dispatchers.Main).launch {
                // CookieFetchJob takes the PIN first and the TV's address second.
                CookieFetchJob(pin, host, callback).run()
            }
        }

        /** Sends the PIN the TV shows; the callback gets the result. */
        @JvmStatic
        fun sendPin(host: String, pin: String, callback: (Boolean, Throwable?) -> Unit) {
            connect(host, pin, callback)
        }

        /** Types text into the TV's focused text field (setTextForm with the session cookie). */
        @JvmStatic
        fun sendText(text: String) {
            val cookie = app.network2.SonyApiClient.host ?: return
            CoroutineScope(Dispatchers.Main).launch { SendCommandAsync(cookie, sessionId, text).run() }
        }
    }
}
