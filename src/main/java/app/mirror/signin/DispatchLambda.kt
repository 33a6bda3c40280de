/*
 * Routes many unrelated one-argument callbacks through a single function object, where caseId
 * picks the branch and target is the object that branch works on. The generic invoke casts its
 * argument to the type the chosen case expects, then either handles it inline or hands it to
 * onItemClick, onStateChanged or the Throwable overload of invoke. Those helpers switch on the
 * same caseId, so a case number must be handled in both places it passes through. Nothing is
 * shared between instances beyond the singletons and static locks the branches reach, and every
 * cast of target or the argument throws ClassCastException when a call site pairs the wrong object
 * with a case.
 */
package app.mirror.signin

import android.content.ActivityNotFoundException
import android.graphics.Color
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.work.JobListenableFuture
import app.cast.CastManager
import app.tvremote.upgrade.ExternalInputChoice
import app.iptv.PlaylistClick
import channel.ChannelHolder
import com.afollestad.materialdialogs.color.view.PreviewFrameView
import com.connectsdk.core.AppInfo
import com.connectsdk.core.ExternalInputInfo
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.RokuService
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.MediaPlayer
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.model.IPTVPlaylist
import solmenia.app.tvremote.ui.activity.ListDeviceActivity
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import solmenia.app.tvremote.ui.fragment.settings.SettingsFragment
import handler.RequestHandler
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.jvm.javaio.BlockingAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlinx.coroutines.launch
import mirror.MirrorState
import mirror.MirrorStateFinish
import mirror.MirrorStateCapture
import navhost.EntryNavigator
import app.lambdas.BackStackEntry
import navigation.DeepLink
import netutil.AddressUtils
import network.RemoteHost
import app.util.PrefKeys
import app.util.PreferenceStore
import reflection.FqNameProvider
import routing.RouteBuilder
import samsung.remote.SamsungRemoteCommands
import session.SessionEngine
import session.SessionHolder
import sockets.SocketUtils
import stream.StreamSession
import streams.StreamUtils
import timer.TimerHolder
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import tv.remote.universal.wifiremote.R
import viewmodel.GoogleDriveViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.StateViewModel
import app.viewmodel.ChannelResponse

// One callback class shared by many call sites; caseId selects the behaviour, target is the captured object.
class DispatchLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Handles list clicks for case 7 (device list), case 8 (input choice list) and, through the
     * else branch, case 11 (playlist list); position is the adapter index passed in by invoke.
     */
    fun onItemClick(position: Int) {
        when (caseId) {
            7 -> {
                // Negative positions and positions at or past the adapter's item count are
                // ignored, so a click that arrives after the list shrank connects nothing.
                if (position >= 0) {
                    try {
                        val activity = target as ListDeviceActivity
                        if (position < activity.deviceAdapter.itemCount) {
                            val device = activity.deviceAdapter.getDevice(position)
                            activity.connectDevice(0, device)
                        }
                    } catch (e: java.lang.Exception) {
                        // Any failure while looking up or connecting the device is only printed,
                        // so the click handler never throws back into the list.
                        e.printStackTrace()
                    }
                }
            }
            // The choice object is built from the captured list and then called with the clicked
            // index.
            8 -> ExternalInputChoice(target as List<*>)(position)
            else -> PlaylistClick(target as IPTVFragment)((target as IPTVFragment).viewModel.playlists[position])
        }
    }

    /**
     * Reacts to a boolean flag for cases 6, 10 and, through the else branch, case 12; the value
     * must not be null, because each branch unwraps it with !!, and a false value does nothing.
     */
    fun onStateChanged(value: Boolean?) {
        when (caseId) {
            6 -> {
                if (value!!) {
                    val application = target as RemoteApplication
                    // The billing connection is restarted only when the lifecycle object reports
                    // that it should reconnect, so repeated true values do not start parallel
                    // connections.
                    if (application.billingClientLifecycle().shouldReconnect) {
                        application.billingClientLifecycle().startConnection()
                    }
                }
            }
            10 -> {
                if (value!!) {
                    val fragment = target as CastsFragment
                    // onUpgraded runs on the UI thread, and it is skipped when the fragment is no
                    // longer attached to an activity.
                    fragment.activity?.runOnUiThread { fragment.onUpgraded() }
                }
            }
            else -> {
                // The settings screen takes its upgraded flag from PrefKeys rather than from the
                // incoming value, so it reflects the stored state.
                if (value!!) {
                    (target as SettingsFragment)
                        .viewModel
                        .upgraded
                        .value = PrefKeys.getInstance()!!.isUpgraded()
                }
            }
        }
    }

    /**
     * Entry point for every case: the result is Unit for side-effect cases, and a Boolean, String,
     * lambda or object for the cases that compute something.
     */
    override fun invoke(childCallback: Any?): Any? {
        when (caseId) {
            0 -> {
                // Cases 0, 4, 17, 18 and 20 to 25 only pass the argument to the Throwable
                // overload, which runs the per-case cleanup; null means the work finished without
                // error.
                invoke(childCallback as Throwable?)
                return Unit
            }
            1 -> {
                val entry = childCallback as Map.Entry<*, *>
                val view = entry.value as View
                // Used as a filter over name-to-view entries: an entry is kept only when its
                // view's transition name appears in the captured collection.
                return (target as Iterable<*>).contains(ViewCompat.getTransitionName(view))
            }
            2 -> {
                val key = childCallback as String
                val deepLink = target as DeepLink
                val queryArguments = ArrayList<String>()
                for (param in deepLink.queryParams.values) {
                    queryArguments.addAll(param.arguments)
                }
                // Collects every argument name the deep link declares in its query parameters,
                // path and fragment.
                val arguments = queryArguments + deepLink.pathArguments
                // Returns true only for a key that none of those argument lists contains; for
                // example, a key named in a query parameter yields false.
                return !(deepLink.fragmentArguments + arguments).contains(key)
            }
            3 -> {
                val entry = childCallback as BackStackEntry
                val navigator = target as EntryNavigator
                // Returns a deferred action instead of disposing now, so the caller decides when
                // the navigator releases this entry.
                return { navigator.onDispose(entry) }
            }
            4 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            5 -> {
                val hex = childCallback as String
                // Inputs shorter than four characters are skipped without parsing, so partial
                // typing does not change the colour.
                if (hex.length >= 4) {
                    var color: Int? = null
                    try {
                        // Prefixes the hash that parseColor needs; "FF0000" becomes "#FF0000". Any
                        // parse failure leaves color null, and the input is ignored.
                        color = Color.parseColor("#" + hex)
                    } catch (e: java.lang.Exception) {
                    }
                    if (color != null) {
                        val view = target as PreviewFrameView
                        // The listener can veto the change: the preview colour is updated only
                        // when onHexChanged returns true.
                        if (view.onHexChanged.invoke(color)) {
                            view.color = color
                        }
                    }
                }
                return Unit
            }
            6 -> {
                onStateChanged(childCallback as Boolean?)
                return Unit
            }
            7 -> {
                onItemClick((childCallback as Number).toInt())
                return Unit
            }
            8 -> {
                onItemClick((childCallback as Number).toInt())
                return Unit
            }
            9 -> {
                val state = childCallback as MirrorState?
                if (state != null) {
                    val activity = target as MainActivity
                    // A finish state closes the activity and removes its task, and then the rest
                    // of the branch still runs for the same state.
                    if (state is MirrorStateFinish) {
                        activity.finishAndRemoveTask()
                    }
                    val isCapture = state is MirrorStateCapture
                    if (state is MirrorStateCapture) {
                        if (state.needsPermission) {
                            // mediaProjectionPending makes sure only one screen-capture consent
                            // request is open at a time; the flag is cleared once a capture state
                            // no longer needs permission.
                            if (!activity.mediaProjectionPending) {
                                activity.mediaProjectionPending = true
                                // Any open permission dialog is dismissed before the system
                                // consent screen is launched, so the two are never shown together.
                                activity.permissionDialog?.dismiss()
                                activity.permissionDialog = null
                                val manager = activity.getSystemService("media_projection") as MediaProjectionManager
                                try {
                                    activity.mProjectionLauncher.launch(manager.createScreenCaptureIntent())
                                } catch (e: ActivityNotFoundException) {
                                    // Devices with no activity for the screen-capture intent get
                                    // an error dialog instead of a crash.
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

                    // The casting work runs only while the activity is active and for a capture
                    // state that differs from the one last stored, so an identical state delivered
                    // again does nothing.
                    if (activity.isActive && isCapture && activity.mirrorState != state) {
                        val captureState = state as MirrorStateCapture
                        val isRunning = captureState.isRunning
                        // Casting starts only when capture is running and CastManager.displayMode
                        // is 1; otherwise just the fragment and the stored state are updated.
                        if (isRunning && CastManager.displayMode == 1) {
                            if (CastManager.isNetcastDevice()) {
                                // This path starts the local HTTP server and then asks the
                                // device's RokuService capability to open a receiver app with this
                                // host's address and the roku_server_port resource value.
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
                                        // A JSON error is only printed, and the launch still goes
                                        // ahead with whatever params were already filled.
                                        e.printStackTrace()
                                    }
                                    rokuService.launchAppWithInfo(appInfo, params, null)
                                }
                                val eventName = "zz_mirror_to_roku"
                                // Event names are cut to at most 40 characters; this 17-character
                                // name passes through unchanged.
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
                                    ?.displayImage(mediaInfo, CastManager.statusListener)
                            } else {
                                // This path finds its own local address by scanning the network
                                // interfaces for the first non-loopback address that AddressUtils
                                // can render; if the scan fails or finds nothing, ipAddress keeps
                                // its initial value.
                                var ipAddress = ""
                                try {
                                    val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                                    // The label lets the inner loop stop both loops as soon as one
                                    // usable address is found.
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
                                // Builds a launch request that asks the TV's browser app to open
                                // the local server URL, wrapped in an event addressed to the host
                                // and sent over the ms.channel.emit method.
                                val data: MutableMap<String, Any> = HashMap()
                                data["action_type"] = "NATIVE_LAUNCH"
                                data["appId"] = "org.tizen.browser"
                                data["metaTag"] = url
                                val message: MutableMap<String, Any> = HashMap()
                                message["data"] = data
                                message["event"] = "ed.apps.launch"
                                message["to"] = "host"
                                SamsungRemoteCommands.send(message, "ms.channel.emit")
                                // min(40, 20) keeps all 20 characters, so the whole event name is
                                // logged.
                                val eventName = "zz_mirror_to_samsung".substring(0, min(40, 20))
                                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, Bundle())
                            }
                        }
                        // Only a ScreenMirrorFragment that is currently the primary fragment in
                        // the nav host is told whether mirroring is running; other screens are
                        // left alone.
                        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                        if (navHostFragment != null) {
                            val primaryFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
                            if (primaryFragment != null) {
                                val mirrorFragment: ScreenMirrorFragment? =
                                    if (primaryFragment is ScreenMirrorFragment) primaryFragment else null
                                mirrorFragment?.updateMirrorState(isRunning)
                            }
                        }
                        // Storing the state here is what makes the inequality check above skip the
                        // same state next time.
                        activity.mirrorState = captureState
                    }
                }
                return Unit
            }
            10 -> {
                onStateChanged(childCallback as Boolean?)
                return Unit
            }
            11 -> {
                onItemClick((childCallback as Number).toInt())
                return Unit
            }
            12 -> {
                onStateChanged(childCallback as Boolean?)
                return Unit
            }
            13 -> {
                // Signing out clears the stored auth code and access token, resets the expiry to
                // 0, and returns every view-model flag, the file list and both pending queues to
                // their empty state.
                PreferenceStore.getInstance()?.save("", "google_server_auth_code")
                PreferenceStore.getInstance()?.save("", "google_access_token")
                PreferenceStore.getInstance()?.save(0L, "google_token_expired")
                val viewModel = target as GoogleDriveViewModel
                viewModel.isSignedIn.value = false
                viewModel.isLoading.value = false
                viewModel.isBackingUp.value = false
                viewModel.isRestoring.value = false
                viewModel.driveFiles.value = ArrayList()
                viewModel.pendingUploads.clear()
                viewModel.pendingDownloads.clear()
                return Unit
            }
            14 -> {
                // The response handler is built around the captured view model and then called
                // with the network response.
                ChannelResponse(target as StateViewModel)(childCallback as Response<*>)
                return Unit
            }
            15 -> {
                (target as MainViewModel).isEnabled.value = childCallback as Boolean
                return Unit
            }
            16 -> {
                val address = childCallback as InetAddress
                val displayName = (target as NetworkInterface).displayName
                // Pairs the address with the display name of the interface it was found on.
                return RemoteHost(address, displayName)
            }
            17 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            18 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            19 -> {
                val route = childCallback as RouteBuilder
                @Suppress("UNCHECKED_CAST")
                route.handle(target as Function3<Any?, Any?, Any?, Any?>)
                return Unit
            }
            20 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            21 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            22 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            23 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            24 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            25 -> {
                invoke(childCallback as Throwable?)
                return Unit
            }
            26 -> {
                // Renders elements of a collection; an element that is the collection itself
                // prints as a placeholder instead of recursing into its own toString.
                return if (childCallback === target) "(this Collection)" else childCallback.toString()
            }
            27 -> {
                // Renders a type projection: "*" for a star projection, otherwise the type with its variance prefix
                val projection = childCallback as KTypeProjection
                // For example, an IN projection whose type renders as Foo gives "in Foo", and an
                // invariant one gives just "Foo".
                val variance = projection.variance
                val rendered: String
                if (variance == null) {
                    rendered = "*"
                } else {
                    val type = projection.type
                    val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                    rendered = when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in ".plus(typeString)
                        KVariance.OUT -> "out ".plus(typeString)
                    }
                }
                return rendered
            }
            28 -> {
                val descriptor = childCallback as CallableMemberDescriptor
                var isMutable = false
                // Returns true only for a member declared directly, not inherited or synthesized,
                // inside a class whose fully qualified name JavaToKotlinClassMap lists as a
                // mutable collection type.
                if (descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION) {
                    // The cast assumes declared members of this kind always sit directly in a
                    // class.
                    val classDescriptor = descriptor.containingDeclaration as ClassDescriptor
                    val fqName = DescriptorUtils.getFqName(classDescriptor)
                    if (JavaToKotlinClassMap.isMutable(fqName)) {
                        isMutable = true
                    }
                }
                return isMutable
            }
            else -> {
                val module = childCallback as ModuleDescriptor
                // Any other case id resolves the built-in class named by the captured
                // FqNameProvider within the given module, and returns it.
                return module.builtIns.getBuiltInClassByFqName((target as FqNameProvider).getFqName())
            }
        }
    }

    /**
     * Completion handler for the cleanup cases: error is null on normal completion, and each
     * branch decides whether that still needs work.
     */
    fun invoke(error: Throwable?) {
        when (caseId) {
            0 -> {
                if (error != null) {
                    (target as FileStore).state.value = FinalState(error)
                }
                val store = target as FileStore
                // The file path is removed from the shared active set on every completion, under
                // the class-wide lock, so another store can then open the same file.
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles.remove(store.file.absolutePath)
                }
            }
            4 -> {
                val future = target as JobListenableFuture<*>
                if (error == null) {
                    // Normal completion requires the underlying future to have finished already;
                    // otherwise this throws IllegalArgumentException.
                    if (!future.underlying.isDone) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (error is CancellationException) {
                    // A cancellation is passed on as a cancel with interruption, not stored as an
                    // exception.
                    future.underlying.cancel(true)
                } else {
                    val cause = error.cause
                    // Other errors are unwrapped one level, so the future fails with the cause
                    // when there is one and with the error itself when there is not.
                    future.underlying.setException(if (cause != null) cause else error)
                }
            }
            17 -> {
                if (error != null) {
                    ((target as SessionHolder).connection.engine() as SessionEngine).cancel()
                }
            }
            18 -> {
                (target as TimerHolder).stop()
            }
            20 -> {
                val channel = target as ChannelHolder
                // Both ends of the channel are closed with quiet helpers, so a failure closing the
                // input still lets the output close.
                StreamUtils.closeQuietly(channel.input)
                SocketUtils.closeQuietly(channel.output)
            }
            21 -> {
                (target as RequestHandler).cancel()
            }
            22 -> {
                (target as StreamSession).close()
            }
            23 -> {
                (target as TimerHolder).release()
            }
            24 -> {
                (target as ByteChannel).close(error)
            }
            else -> {
                // Only a failure resumes the adapter's end continuation; on normal completion it
                // is left untouched here.
                if (error != null) {
                    (target as BlockingAdapter).end.resumeWith(Result.failure(error))
                }
            }
        }
    }
}
