package app.mirror.signin

import android.content.ActivityNotFoundException
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import app.cast.CastManager
import com.connectsdk.core.AppInfo
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.RokuService
import com.connectsdk.service.capability.MediaPlayer
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import kotlin.math.min
import mirror.MirrorState
import mirror.MirrorStateFinish
import mirror.MirrorStateCapture
import netutil.AddressUtils
import samsung.remote.SamsungRemoteCommands
import java.net.NetworkInterface
import java.util.Collections
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import tv.remote.universal.wifiremote.R

/**
 * The mirroring controller on MainActivity, DispatchLambda's case 9 split from that R8 merge: for
 * each state AppService publishes it asks the capture grant when the service waits for it, and once
 * mirroring runs in direct mode it points the TV at this phone's stream (Roku: the mirroring channel
 * fed by MainActivity's image server; Samsung: the TV's browser; others: the MJPEG stream as an
 * image), then updates the mirror screen (also for a state sent again, as on resume).
 */
class MirrorStateObserver(private val target: Any) : (Any?) -> Unit {

    override fun invoke(childCallback: Any?) {
                val state = childCallback as MirrorState?
                if (state != null) {
                    val activity = target as MainActivity
                    if (state is MirrorStateFinish) {
                        activity.finishAndRemoveTask()
                    }
                    val isCapture = state is MirrorStateCapture
                    if (state is MirrorStateCapture) {
                        if (state.needsPermission) {
                            if (!activity.mediaProjectionPending) {
                                activity.mediaProjectionPending = true
                                activity.permissionDialog?.dismiss()
                                activity.permissionDialog = null
                                val manager = activity.getSystemService("media_projection") as MediaProjectionManager
                                try {
                                    activity.mProjectionLauncher.launch(manager.createScreenCaptureIntent())
                                } catch (e: ActivityNotFoundException) {
                                    activity.showError(
                                        R.string.permission_activity_error_title_activity_not_found,
                                        R.string.permission_activity_error_activity_not_found
                                    )
                                }
                            }
                        } else {
                            activity.mediaProjectionPending = false
                        }
                    }

                    if (activity.isActive && isCapture) {
                        val captureState = state as MirrorStateCapture
                        val isRunning = captureState.isRunning
                        // The TV is pointed once per state; the screen follows every state sent.
                        if (isRunning && CastManager.displayMode == 1 && activity.mirrorState != state) {
                            if (CastManager.isNetcastDevice()) {
                                activity.httpServer.start()
                                val rokuService = CastManager.device?.getCapability(RokuService::class.java)
                                if (rokuService != null) {
                                    val appInfo = AppInfo("ROKU_APP_ID")
                                    appInfo.setName("Screen Mirroring")
                                    val params = JSONObject()
                                    try {
                                        params.put("contentId", CastManager.getLocalIpAddress())
                                        params.put(
                                            "mediaType",
                                            RemoteApplication.instance
                                                .resources
                                                .getInteger(R.integer.roku_server_port)
                                        )
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    rokuService.launchAppWithInfo(appInfo, params, null)
                                }
                                val eventName = "zz_mirror_to_roku"
                                RemoteApplication.instance.firebaseAnalytics.logEvent(
                                    eventName.substring(0, min(40, eventName.length)),
                                    Bundle()
                                )
                            } else if (!CastManager.trackSamsungDevice()) {
                                val ipAddress = CastManager.getLocalIpAddress()
                                val url = "http://" + ipAddress + ":" +
                                    RemoteApplication.instance.resources.getInteger(R.integer.server_port) +
                                    "/stream.mjpeg"
                                val mediaInfo = MediaInfo.Builder(url, "image/jpeg").setTitle("Mirror Screen")
                                    .build()
                                CastManager.device?.getCapability(MediaPlayer::class.java)
                                    ?.displayImage(mediaInfo, CastManager.mirrorLaunchListener)
                            } else {
                                var ipAddress = ""
                                try {
                                    val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                                    search@ for (networkInterface in interfaces) {
                                        val addresses = networkInterface.inetAddresses
                                        while (addresses.hasMoreElements()) {
                                            val address = addresses.nextElement()
                                            if (!address.isLoopbackAddress) {
                                                val hostAddress = AddressUtils.hostAddressOf(address)
                                                if (hostAddress != null) {
                                                    ipAddress = hostAddress
                                                    break@search
                                                }
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                                val url = "http://" + ipAddress + ":" +
                                    RemoteApplication.instance.resources.getInteger(R.integer.server_port)
                                val data: MutableMap<String, Any> = HashMap()
                                data["action_type"] = "NATIVE_LAUNCH"
                                data["appId"] = "org.tizen.browser"
                                data["metaTag"] = url
                                val message: MutableMap<String, Any> = HashMap()
                                message["data"] = data
                                message["event"] = "ed.apps.launch"
                                message["to"] = "host"
                                SamsungRemoteCommands.send(message, "ms.channel.emit")
                                val eventName = "zz_mirror_to_samsung".substring(0, min(40, 20))
                                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, Bundle())
                            }
                        }
                        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                        if (navHostFragment != null) {
                            val primaryFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
                            if (primaryFragment != null) {
                                val mirrorFragment: ScreenMirrorFragment? =
                                    if (primaryFragment is ScreenMirrorFragment) primaryFragment else null
                                mirrorFragment?.updateMirrorState(isRunning)
                            }
                        }
                        activity.mirrorState = captureState
                        CastManager.mirroring = isRunning
                    }
                }
    }
}
