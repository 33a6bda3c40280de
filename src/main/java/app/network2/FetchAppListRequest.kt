/*
 * Asks the device for its application list with a getApplicationList JSON call, sent with the
 * cookie through service.getApps.
 */
package app.network2

import retrofit2.Response
import solmenia.app.tvremote.api.sony.SonyService

class FetchAppListRequest(
    private val cookie: String,
    private val requestId: String,
    private val service: SonyService
) {
    suspend fun execute(): Response<String> {
        val headers = mapOf(
            "Accept" to "application/json",
            "Cookie" to cookie
        )
        // requestId is inserted unquoted, so it must already be valid JSON, such as a number.
        val body = """{"method": "getApplicationList","id": $requestId,"params": [],"version": "1.0"}"""
        return service.getApps(headers, body)
    }
}
