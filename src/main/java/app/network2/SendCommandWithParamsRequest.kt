package app.network2

import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Response
import solmenia.app.tvremote.api.sony.SonyService

class SendCommandWithParamsRequest(
    private val cookie: String,
    private val requestId: String,
    private val text: String, // Text to type
    private val service: SonyService
) {
    suspend fun execute(): Response<JsonObject> {
        val headers = mapOf(
            "Accept" to "application/json",
            "Cookie" to cookie
        )
        // text goes in as a JSON string (quoted and escaped), while requestId goes in unquoted.
        val body = """{"method": "setTextForm","id": $requestId,"params": [${JSONObject.quote(text)}],"version": "1.0"}"""
        return service.sendText(headers, body)
    }
}
