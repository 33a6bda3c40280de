package app.pairing.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Launches the turnstile. When it succeeds, the token stored for the host is
// checked with fetchApps; without a usable token, pairing is started through
// launchApp. Exceptions are logged and passed on with invoke(false, e).
suspend fun launchTurnstile(
    context: Context,
    host: String,
    invoke: (Boolean, Throwable?) -> Unit,
) {
    try {
        val launchTurnstileResult = withContext(Dispatchers.IO) {
            launchTurnstileCall()
        }
        // A failed launch reports false with no exception and never reaches pairing or the token
        // check.
        if (launchTurnstileResult.isSuccessful().not()) {
            invoke(false, null)
            logEvent("zz_launch_turnstile_failed")
        } else {
            FireTvRemoteManager.lastTurnstileTime = System.currentTimeMillis()
            logEvent("zz_launch_turnstile_succeeded")
            FireTvRemoteManager.clientToken = firetvTokens[host]
            if (FireTvRemoteManager.clientToken != null) {
                logEvent("zz_firetv_check_has_been_paired")
                val isSuccess = withContext(Dispatchers.IO) {
                    FireTvRemoteManager.fetchApps()
                }
                if (isSuccess) {
                    logEvent("zz_firetv_has_been_paired")
                    FireTvRemoteManager.postToMainThread()
                    invoke(true, null)
                } else {
                    // Clearing the token lets the check below fall through to pairing with
                    // launchApp.
                    FireTvRemoteManager.clientToken = null
                }
            }
            // Reached both when no token was stored and when fetchApps rejected the stored one.
            if (FireTvRemoteManager.clientToken == null) {
                FireTvRemoteManager.launchApp(context, host, 0, invoke)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Posts to the main thread before reporting the failure, as the paired path does.
        FireTvRemoteManager.postToMainThread()
        invoke(false, e)
    }
}
