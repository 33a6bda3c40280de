/*
 * Checks on the IO dispatcher whether the channel identified by defaultPin is installed on the
 * connected client, and stores the answer in pendingFlag. When the channel is missing, it shows a
 * progress dialog and asks the cast device's Roku capability to open its app store. It logs a
 * different analytics event in each branch, then runs the optional callback.
 */
package app.mirror.roku

import solmenia.app.tvremote.application.RemoteApplication
import android.os.Bundle
import com.connectsdk.service.RokuService
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import app.mirror.signin.SwitchCallback
import app.cast.CastManager
import app.cast.LaunchCallbackAdapter
import app.remote.progress.ProgressDialogBuilder
import tv.remote.universal.wifiremote.R
import remote.RemoteController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScreenMirrorFragment.installRokuChannel(onDoneCallback: (() -> Unit)?) {
    val client = RemoteController.client
    val channelId = defaultPin
    // With no client, the channel counts as not installed, so the install branch runs.
    pendingFlag = if (client == null) false else withContext(Dispatchers.IO) { client.isChannelInstalled(channelId) }
    if (!pendingFlag) {
        context?.let {
            ProgressDialogBuilder(it).apply {
                setMessage(this@installRokuChannel.getString(R.string.install_channel_preparing_loading_msg))
                show()
            }.apply {
                SwitchCallback(this, 4, this@installRokuChannel, it).run {
                    // If there is no device or no Roku capability, the safe calls skip the launch
                    // entirely.
                    CastManager.device?.getCapability(RokuService::class.java)
                        ?.launchAppStore(defaultPin, LaunchCallbackAdapter(this))
                }
            }
        }
        // Firebase event names are limited to 40 characters
        val eventName = "zz_request_install_roku_channel".take(40)
        RemoteApplication.instance!!.firebaseAnalytics.logEvent(eventName, Bundle())
    } else {
        val eventName = "zz_roku_channel_installed".take(40)
        RemoteApplication.instance!!.firebaseAnalytics.logEvent(eventName, Bundle())
    }
    // Runs after both branches, even when context was null and no dialog was shown.
    onDoneCallback?.invoke()
}
