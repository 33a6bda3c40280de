/*
 * Builds headers with a fresh random request ID on each call and a body naming the device model.
 * It then posts the authentication challenge through remoteApi, which must be non-null.
 */
package app.pairing.ui

import android.os.Build
import solmenia.app.tvremote.api.firetv.parameters.ShowAuthenticationChallengeRequestBody
import retrofit2.Response
import java.util.UUID

/**
 * Show authentication challenge
 */
suspend fun FireTvRemoteManager.showAuthenticationChallengeCoroutine(): Response<*> {
    val headers = mapOf(
        "x-api-key" to "YOUR_API_KEY",
        "X-Amzn-Request-Id" to UUID.randomUUID().toString(),
        "Content-Type" to "application/json; charset=utf-8"
    )
    val body = ShowAuthenticationChallengeRequestBody(
        "TVRemote:" + Build.MODEL
    )
    return remoteApi!!.showAuthenticationChallenge(headers, body)
}
