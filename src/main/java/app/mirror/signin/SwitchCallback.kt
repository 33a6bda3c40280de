/*
 * Handles many callback shapes in one class by reinterpreting the three untyped slots according to
 * kind. The single-argument invoke is the entry point: kinds 1 and 2 handle navigation and
 * fragment view lifecycles, 3 and 4 go to onResult, 5 and 6 to handleGoogleAccount, 7 to the
 * server module setup, and every other kind to invoke(Throwable?). Each branch casts the slots to
 * the types it expects, so the kind and the slot contents must agree at construction or a
 * ClassCastException follows. Sign-in and channel results also log an analytics event.
 */
package app.mirror.signin

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import app.lambdas.NavigatorWrapper
import app.viewmodel.GoogleDriveViewModel
import app.viewmodel.GooglePhotosViewModel
import app.core.FlowScope
import app.mirror.roku.RokuChannelDialogListener
import app.pairing.GarraliaRemote
import app.pairing.InstallChannelTask
import app.pairing.PairingResultCallback
import app.ui.binding.AlertDialogs
import app.lambdas.SwitchLambda
import app.relay.HttpServerFiles
import app.relay.ClientData
import app.relay.HandlerLambda
import app.core.JvmNameAnnotation
import app.googlephotos.MediaTypes
import app.core.ChannelConsumer
import app.core.ChannelSentinel
import app.core.ChannelQueue
import app.core.ClosedToken
import app.core.MjpegFrameFlow
import app.remote.progress.ProgressDialogBuilder
import app.lambdas.BackStackEntry
import app.lambdas.NavDestination
import app.lambdas.NavOptions
import app.core.ClientDataHolder
import app.core.RokuNotice
import app.core.HandlerLambdaUnused
import app.core.ChannelSentinelUnused
import app.core.InstallChannelUnused
import app.core.MirrorState
import app.core.MemoizedSequence
import app.core.ServerEvents
import app.core.PluginConfigs
import app.core.DeferredResult
import app.core.CompletionSignal
import app.core.ResourceHandle
import app.core.FragmentScreenNavigator
import app.core.carefullyEncode
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.remote.universal.wifiremote.R

// Several callbacks in one class; kind selects which one runs.
class SwitchCallback(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Lambda<Any?>(0xB4 - 0xB3), (Any?) -> Any? {

    /**
     * Secondary constructor fixes kind 3, so a Garralia pairing result is routed through onResult
     * with the context, a string and the pairing callback in the three slots.
     */
    constructor(context: Context, s: String, callback: PairingResultCallback) : this(context, 0x3, s, callback)

    /**
     * Kind 7 configures a server module that streams JPEG frames as multipart/x-mixed-replace,
     * packing the server state, frame flow and last-frame reference into plugin configuration.
     */
    private fun invoke(module: JvmNameAnnotation) {
        val server = first as MirrorState
        val (
            httpServerFiles,
            clientData,
            stopDeferred,
        ) = Triple(server.serverFiles as HttpServerFiles, server.clientData as ClientData, server.stopDeferred as AtomicReference<*>)
        val frameFlow = second as MjpegFrameFlow
        val lastJPEG = third as AtomicReference<*>
        val res = HandlerLambda(server, 0x1)
        val boundaryBytes = "\r\n".toByteArray()
        // This is the per-part header prefix; it ends just before the length value.
        val sizeBoundaryBytes = "Content-Type: image/jpeg\r\n".plus("Content-Length: ").toByteArray()
        // The boundary is 20 characters, each drawn at random from the 36 lowercase letters and
        // digits; the same string must appear both in the content type and in the "--boundary"
        // delimiter line, or clients cannot split the parts.
        val str = CharArray(20).let {
            (it.indices).forEach { i ->
                it[i] = "0123456789abcdefghijklmnopqrstuvwxyz".random()
            }
            String(it)
        }
        val contentType = MediaTypes.parse("multipart/x-mixed-replace; boundary=".plus(str))
        val clientData2 = "--".plus(str).plus("\r\n").toByteArray()

        // Registers a handler for the server's stopped event that holds the client data and the
        // stop reference.
        module.environment.monitor.subscribe(ServerEvents.stopped, SwitchLambda(0x6, clientData, stopDeferred))
        module.carefullyEncode(ChannelSentinelUnused.plugin, PluginConfigs.defaultConfig)
        module.carefullyEncode(InstallChannelUnused.plugin, HandlerLambdaUnused(0x0, res))
        module.carefullyEncode(RokuNotice.plugin, ClientDataHolder(httpServerFiles, clientData, contentType, frameFlow, clientData2, lastJPEG, sizeBoundaryBytes, boundaryBytes, 0x1))
    }

    /**
     * Throwable-driven completion handlers for kinds 0, 8, 9 and any unlisted kind; a null
     * throwable means normal completion.
     */
    fun invoke(throwable: Throwable?) {
        when (kind) {
            // Kind 0 calls the first handler, closes the queue with the same cause, then drains
            // any leftover items.
            0x0 -> {
                (first as (Throwable?) -> Any?).invoke(throwable)
                val (entry, callback) = (second as FlowScope) to (third as (Any?, Throwable?) -> Any?)
                (entry.queue as ChannelQueue).close(throwable)
                // The drain polls until poll yields null or the closed token, handing each
                // remaining item and the cause to the callback in third, so no queued item is
                // silently dropped.
                while ((entry.queue as ChannelQueue).poll().let { if (it is ClosedToken) null else it }?.let { callback.invoke(it, throwable); Unit } != null) {}
            }
            // Kind 8 fails the deferred only when a throwable is present, and always completes the
            // signal and releases the handle afterwards.
            0x8 -> (when (val exception = throwable) { null -> { } else -> (third as DeferredResult).fail(exception) }).also {
                (first as CompletionSignal).complete(Unit)
                (second as ResourceHandle).release()
            }
            0x9 -> if (first !== ChannelSentinel.noElement) {
                (second as ChannelConsumer).elementCallback
                throw NullPointerException()
            }
            else -> {
                // Kind 0 and kinds 1 to 9 are handled above or in the one-argument invoke, so this
                // branch serves only other kinds: the handler in first runs on the value in
                // second, and a non-null result from callHandlerCatching is passed with the
                // context from third to handleException.
                val (handler, context) = (first as (Any?) -> Any?) to (third as CoroutineContext)
                MemoizedSequence.callHandlerCatching(handler, second, null)?.also { MemoizedSequence.handleException(context, it) }
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0x1 -> {
            // Kind 1 yields null when the destination is not a NavDestination or navigate returns
            // null; if navigate returns the requested destination the existing entry is reused,
            // otherwise a new entry is created whose arguments merge the destination defaults with
            // the entry's arguments.
            val backStackEntry = p1 as BackStackEntry
            (backStackEntry.destination as? NavDestination)?.let { destination ->
                (first as NavigatorWrapper).navigate(destination, backStackEntry.arguments(), second as NavOptions)?.let { if (it == destination) backStackEntry else (first as NavigatorWrapper).navigatorState().createEntry(it, it.withDefaultArguments(backStackEntry.arguments())) }
            }
        }
        0x2 -> {
            // Kind 2 acts only for a non-null owner, skips fragments whose tag is queued for
            // popping, and attaches the observer only once the view lifecycle has reached at least
            // CREATED.
            if (p1 as LifecycleOwner? != null) {
                val navigator = first as FragmentScreenNavigator
                val fragment = second as Fragment
                if (!(navigator.pendingPopTags() as Iterable<Any?>).contains(fragment.tag)) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.addObserver(navigator.viewObserverFactory.invoke(third as BackStackEntry) as LifecycleObserver)
                    }
                }
            }
            Unit
        }
        0x3, 0x4 -> {
            onResult(p1 as Boolean)
        }
        0x5, 0x6 -> {
            handleGoogleAccount(p1 as GoogleSignInAccount)
        }
        0x7 -> {
            invoke(p1 as JvmNameAnnotation)
        }
        else -> {
            invoke(p1 as Throwable?)
        }
    }

    /**
     * Kind 3 handles a Garralia pairing outcome; kind 4 handles a Roku channel install outcome.
     */
    fun onResult(value: Boolean) {
        when (kind) {
            // On false, pairing is retried by launching InstallChannelTask on the main dispatcher
            // with the same context, string and callback.
            0x3 -> when (value) {
                // On success the pairing client is read, work is posted to the main thread, and
                // the callback receives true with no error before the event is logged; event names
                // are cut to at most 40 characters, the Firebase Analytics name limit.
                true -> (((GarraliaRemote.pairingClient).also { GarraliaRemote.postOnMainThread() }).let { (third as (Boolean, Any?) -> Any?).invoke(true, null) }).also {
                    "zz_garralia_has_been_paired".let { it.substring(0x0, min(0x28, it.length)) }.let {
                        // The bundle carries no parameters.
                        RemoteApplication.instance!!.firebaseAnalytics.logEvent(it, Bundle().apply { RemoteApplication.instance })
                    }
                }
                else -> CoroutineScope(Dispatchers.Main).launch(block = InstallChannelTask(first as Context, second as String, null, third as (Boolean, Any?) -> Any?))
            }
            else -> (first as ProgressDialogBuilder).dismiss().also {
                // The progress dialog is dismissed before either outcome, so it never stays on
                // screen behind the result.
                when (value) {
                    true -> ((second as ScreenMirrorFragment).let {
                        // If the fragment has no context, no dialog is shown, but the success
                        // event is still logged.
                        it.context?.let { ctx ->
                            AlertDialog.Builder(ctx).apply {
                                setTitle(it.getString(R.string.install_channel_add_title))
                                setMessage(it.getString(R.string.install_channel_add_msg))
                                // Not cancelable, so the user must pick a button; the listener's
                                // second argument is 0 for the positive button and 1 for the
                                // negative one.
                                setCancelable(false)
                                setPositiveButton(it.getString(R.string.install_channel_add_channel), RokuChannelDialogListener(it, 0x0))
                                setNegativeButton(it.getString(R.string.cancel), RokuChannelDialogListener(it, 0x1))
                            }.create().also { dlg -> it.dialog = dlg }.also { dlg ->
                                dlg?.show()
                                // The buttons exist only after the dialog is shown, so colors are
                                // applied after show through the dialog stored on the fragment.
                                it.dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(ctx, R.color.colorAccent))
                                it.dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(ctx, R.color.colorAccent))
                            }
                        }
                    }).also { "zz_request_install_roku_channel_succeeded".let { it.substring(0x0, min(0x28, it.length)) }.let { RemoteApplication.instance!!.firebaseAnalytics.logEvent(it, Bundle().apply { RemoteApplication.instance }) } }
                    else -> ((third as Context).also {
                        (second as ScreenMirrorFragment).let { fragment ->
                            AlertDialogs.showAlert(it, fragment.getString(R.string.error), fragment.getString(R.string.launch_app_error_msg), null, null, 0x28)
                        }
                    }).also { "zz_request_install_roku_channel_failed".let { it.substring(0x0, min(0x28, it.length)) }.let { RemoteApplication.instance!!.firebaseAnalytics.logEvent(it, Bundle().apply { RemoteApplication.instance }) } }
                }
            }
        }
    }

    /**
     * Kind 5 logs a Drive sign-in and checks Drive permissions; any other kind logs a Photos
     * sign-in and requests the Photos scope, both passing the activity, account and result
     * launcher.
     */
    fun handleGoogleAccount(account: GoogleSignInAccount) {
        when (kind) {
            0x5 -> ((first as GoogleDriveViewModel).also { (RemoteApplication.instance!!.firebaseAnalytics).logEvent("zz_gg_drive_logged_in".let { it.substring(0x0, min(0x28, it.length)) }, Bundle().apply { RemoteApplication.instance }) }).checkPermissions(second as Activity, account, third as ActivityResultLauncher<Intent>)
            else -> ((first as GooglePhotosViewModel).also { (RemoteApplication.instance!!.firebaseAnalytics).logEvent("zz_gg_photos_logged_in".let { it.substring(0x0, min(0x28, it.length)) }, Bundle().apply { RemoteApplication.instance }) }).requestPhotosScope(second as Activity, account, third as ActivityResultLauncher<Intent>)
        }
    }
}
