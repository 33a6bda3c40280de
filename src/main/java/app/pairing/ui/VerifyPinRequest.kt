/*
 * Sends the PIN to remoteApi.verifyPin with the API key, a fresh request id and a JSON content
 * type, but no client token, because this call is what obtains it.
 */
package app.pairing.ui

import solmenia.app.tvremote.api.firetv.parameters.VerifyPinRequestBody
import solmenia.app.tvremote.api.firetv.response.VerifyPinResponseBody
import retrofit2.Response
import java.util.UUID

suspend fun verifyPinRequest(pin: String): Response<VerifyPinResponseBody> = FireTvRemoteManager.remoteApi!!.verifyPin(
        mapOf(
                "x-api-key" to "YOUR_API_KEY",
                "X-Amzn-Request-Id" to UUID.randomUUID().toString(),
                "Content-Type" to "application/json; charset=utf-8"
        ),
        VerifyPinRequestBody(pin)
)
