/*
 * Checks again whether the channel is installed. On success it closes and clears the fragment's
 * dialog and logs an event. Otherwise it schedules RokuChannelDelayedTask on the main thread.
 */
package app.mirror.roku

import solmenia.app.tvremote.application.RemoteApplication
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import remote.RemoteController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScreenMirrorFragment.installSucceeded() {

    val client = RemoteController.client
    val channelId = defaultPin
    // A missing client gives false, which sends control to the delayed branch.
    pendingFlag = if (client == null) false else withContext(Dispatchers.IO) { client.isChannelInstalled(channelId) }

    if (pendingFlag) {
        dialog?.dismiss()
        dialog = null
        // Firebase event names are limited to 40 characters
        val eventName = "zz_install_roku_channel_succeeded".take(40)
        RemoteApplication.instance!!.firebaseAnalytics.logEvent(eventName, Bundle())
    } else {
        // The delay is 1500 milliseconds; the main-looper handler runs the task on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(RokuChannelDelayedTask(this, 2), 1500)
    }
}
