/*
 * Completes PIN pairing by sending the PIN on the IO dispatcher, then posting
 * PinVerificationFinishedEvent before any callback runs. A successful response with a non-empty
 * description becomes the client token, is stored under key, and starts a background app fetch.
 * Any other response is reported as a wrong PIN, and exceptions are passed to the callback. The
 * callback runs on the caller's dispatcher, which is the main one when called from verifyPin.
 */
package app.pairing.ui

import android.os.Bundle
import solmenia.app.tvremote.api.firetv.response.VerifyPinResponseBody
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun verifyPinHandler(key: String, pin: String, callback: (Boolean, Throwable?) -> Unit){
    var response: Response<VerifyPinResponseBody>? = null

    try {
        withContext(Dispatchers.IO) {
            response = verifyPinRequest(pin)
        }
        FireTvRemoteManager.postToMainThread()
        // For example, HTTP 200 with an empty description counts as a wrong PIN.
        val valid = response?.isSuccessful == true && !response?.body()?.description.isNullOrEmpty()

        if (valid) {
            FireTvRemoteManager.clientToken = response?.body()?.description
            FireTvRemoteManager.storeConnectedToken(key, FireTvRemoteManager.clientToken)
            callback(FireTvRemoteManager.clientToken != null, null)
            val eventName = "zz_firetv_connected".let { it.substring(0, minOf(40, it.length)) }
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, Bundle())
            // The fetch runs in a detached IO scope, so the callback is not delayed by it, and its
            // result is ignored.
            CoroutineScope(Dispatchers.IO).launch {
                fetchAppsAfterPin()
            }
        } else {
            callback(false, Error("Wrong PIN, try again."))
            val eventName = "zz_firetv_wrong_pin".let { it.substring(0, minOf(40, it.length)) }
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, Bundle())
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        // The finish event is posted on the error path too, so its subscribers hear the end in
        // every case.
        FireTvRemoteManager.postToMainThread()
        callback(false, ex)
    }
}
