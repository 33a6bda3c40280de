/*
 * Registers this client through service.register with an actRegister JSON body that names it by
 * cookieRequestCode and the phone model. When pinCode is set, a Basic Authorization header is
 * added.
 */
package app.network2

import com.google.gson.JsonObject
import retrofit2.Response
import android.os.Build
import android.util.Base64
import solmenia.app.tvremote.api.sony.SonyService

class FetchCookieRequest(
    private val cookieRequestCode: String,
    private val pinCode: String?,
    private val service: SonyService
) {
    private val deviceName = "TVRemote:${Build.MODEL}"
    private val clientId = "TVRemote:$cookieRequestCode"

    suspend fun execute(): Response<JsonObject> {
        val headers = mutableMapOf<String, String>()
        headers["Accept"] = "application/json"
        if (pinCode != null) { // Register with PIN
            // The credential is an empty user name plus the PIN, for example ":1234" for PIN 1234.
            val bearerToken = ":$pinCode"
            // trim drops the trailing newline that Base64.DEFAULT adds, which a header value
            // cannot carry.
            headers["Authorization"] = "Basic " + Base64.encodeToString(
                bearerToken.encodeToByteArray(), Base64.DEFAULT
            ).trim()
        }

        val body = """{"id":$cookieRequestCode,"method":"actRegister","version":"1.0","params":[{"clientid":"$clientId","nickname":"$deviceName","level":"private"},[{"clientid":"$clientId","value":"yes","nickname":"$deviceName","function":"WOL"}]]}"""

        return service.register(headers, body)
    }
}
