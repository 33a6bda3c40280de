/*
 * Makes the device open the app at uri with a setActiveApp JSON call through service.launchApp.
 */
package app.network2

import com.google.gson.JsonObject
import retrofit2.Response
import solmenia.app.tvremote.api.sony.SonyService

class SendCommandRequest(
    private val cookie: String,
    private val requestId: String,
    private val uri: String, // App URI, inserted into the JSON as given
    private val service: SonyService
) {
    suspend fun execute(): Response<JsonObject> {
        val headers = mapOf(
            "Accept" to "application/json",
            "Cookie" to cookie
        )
        // Because uri is not wrapped in quotes here, the caller must pass it already quoted as a
        // JSON string; requestId likewise goes in bare.
        val body = """{"method": "setActiveApp","id": $requestId,"params": [{"uri":$uri}],"version": "1.0"}"""
        return service.launchApp(headers, body)
    }
}
