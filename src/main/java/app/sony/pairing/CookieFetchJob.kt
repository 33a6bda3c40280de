/*
 * Requests a session cookie using the current AppLinks.sessionId. On a 200 reply carrying a
 * Set-Cookie value, it stores that cookie in SonyApiClient.host, saves the pin and session
 * pairing, and reports success. Otherwise it reports failure with error message "1001", or "1002"
 * when an exception is thrown.
 */
package app.sony.pairing

import app.network2.FetchCookieRequest
import app.network2.SonyApiClient
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class CookieFetchJob(
    private val host: String?,
    private val pin: String,
    private val callback: ((Boolean, Throwable?) -> Unit)?
) {
    suspend fun run() {
        try {
            val api = AppLinks.apiClient
            val response = api?.let {
                withContext(Dispatchers.IO) {
                    FetchCookieRequest(AppLinks.sessionId, host, it).execute()
                }
            }

            // The timestamp and hide() run before the reply is checked, so they happen on success
            // and failure alike.
            AppLinks.lastTime = System.currentTimeMillis()
            AppLinks.deviceConnection?.hide()

            if (response != null) {
                val cookieHeader = response.headers().toMultimap()["Set-Cookie"]
                val cookie = cookieHeader?.let { it.first() }
                if (response.code() == 200 && cookie != null) {
                    SonyApiClient.host = cookie
                    AppLinks.savePairing(pin, AppLinks.sessionId)
                    callback?.invoke(true, null)
                    return
                }
            }

            callback?.invoke(false, Error("1001"))
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback?.invoke(false, Error("1002"))
        }
    }
}
