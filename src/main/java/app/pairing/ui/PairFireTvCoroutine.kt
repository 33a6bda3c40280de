/*
 * Pairs with a Fire TV by sending an authentication challenge on the IO dispatcher, and a
 * successful response leads to showPinDialog. A failed response or a thrown exception triggers a
 * turnstile launch, then a retry two seconds later with retryCount one higher. When retryCount
 * reaches 5, pairing is reset and callback gets false. The exception path also logs analytics
 * events.
 */
package app.pairing.ui

import com.bumptech.glide.manager.m_2
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Start pairing process
 */
suspend fun FireTvRemoteManager.pairFireTvCoroutine(
    context: Context,
    host: String,
    callback: (Boolean, Throwable?) -> Unit,
    retryCount: Int = 0
) {
    try {
        withContext(Dispatchers.IO) {
            showAuthenticationChallengeCoroutine()
        }.apply{
            if (isSuccessful) {
                // Show Display PIN
                showPinDialog(context, host, callback)
            } else {
                // Counts 0 through 4 retry, so at most six challenge attempts are made.
                if (retryCount < 5) {
                    withContext(Dispatchers.IO) {
                        launchTurnstileCoroutine()
                    }
                    // The retry is posted to the main looper and launched in a new Default scope,
                    // so this call returns without waiting for it.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
                                pairFireTvCoroutine(context, host, callback, retryCount + 1)
                            }
                        },
                        2000
                    )
                } else {
                    resetPairing()
                    callback(false, Error("Something error, try again."))
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (retryCount < 5) {
            // event names are cut to at most 40 characters
            val retryEvent = "zz_retry_pairing_firetv"
            // The 23-character name is kept whole, since min(40, 23) is 23.
            m_2.h().firebaseAnalytics.logEvent(retryEvent.substring(0, min(40, retryEvent.length)), Bundle())
            withContext(Dispatchers.IO) {
                launchTurnstileRetryCoroutine()
            }
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
                        pairFireTvCoroutine(context, host, callback, retryCount + 1)
                    }
                },
                2000
            )
        } else {
            // The caught exception itself is passed on here, unlike the Error built for
            // unsuccessful responses.
            resetPairing()
            callback(false, e)
            // show firebase log
            val failedEvent = "zz_firetv_show_pin_failed"
            m_2.h().firebaseAnalytics.logEvent(
                failedEvent.substring(0, min(40, failedEvent.length)),
                Bundle()
            )
        }
    }
}
