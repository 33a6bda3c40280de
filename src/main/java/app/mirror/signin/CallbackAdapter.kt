/*
 * Turns one target object into either a Flow or an ad-close listener, with mode choosing how that
 * role behaves. As a Flow, collect unwraps a state flow, emits the target once, or runs a
 * suspending block under SafeCollector. As an ad listener, the same mode says which screen the
 * target is and what follows an ad. Each branch casts target unchecked, so the mode and target
 * type must match the role the instance is used in, or a ClassCastException is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mirror.signin

import solmenia.app.tvremote.application.RemoteApplication
import android.content.Intent
import android.os.Bundle
import app.ads.AdCloseListener
import app.ads.AdManager
import app.binding.TextBindingAdapters
import app.cast.CastManager
import app.util.ConnectionState
import initializers.ViewModelProviderHolder
import com.bumptech.glide.DeviceSupport
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumOptionsActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity
import solmenia.app.tvremote.ui.fragment.sellero.SelleRoFragment
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import app.notification.EventNameBuilder
import tv.remote.universal.wifiremote.R

class CallbackAdapter(@JvmField val target: Any, @JvmField val mode: Int) : Flow<Any?>, AdCloseListener {

    /**
     * Block-based flows get mode 2, so collect takes its last branch and invokes the block as a
     * suspending function.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(block, 2)

    override fun onAdSkipped() {
        when (mode) {
            0 -> {
                (target as SlidePhotoActivity).startActivity(
                    when (ConnectionState.instance!!.upgradeDesignType) {
                        // Design type 1 opens the options paywall and 2 the switch paywall; any
                        // other value opens the default upgrade screen. The !! throws
                        // NullPointerException if ConnectionState has no instance.
                        1L -> Intent(
                            target, UpgradePremiumOptionsActivity::class.java
                        )
                        2L -> Intent(
                            target, UpgradePremiumSwitchActivity::class.java
                        )
                        else -> Intent(target, UpgradePremiumActivity::class.java)
                    }
                )
                // Applies the slide_up and stay animations to the activity start just requested;
                // it must follow startActivity to take effect.
                target.overridePendingTransition(R.anim.slide_up, R.anim.stay)
                // Stores the shown time on the ad manager, and is skipped when no manager instance
                // exists.
                AdManager.instance?.recordShownTime()
            }

            1 -> {
                val fragment = target as SelleRoFragment
                // Acts only while the fragment is attached to an activity that is not finishing,
                // which also keeps requireActivity below from throwing.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    val name = EventNameBuilder.substringChecked(
                        40, 23, "zz_show_upgrade_instead", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)"
                    )
                    val bundle = Bundle()
                    RemoteApplication.instance!!.firebaseAnalytics.logEvent(
                        name, bundle
                    )
                    val activity = fragment.requireActivity()
                    var mainActivity: MainActivity?
                    mainActivity = if (activity is MainActivity) {
                        activity
                    } else {
                        null
                    }
                    mainActivity?.upgradeIfNeeded()
                    AdManager.instance?.recordShownTime()
                }
            }

            else -> {
                // Every mode other than 0 and 1 is treated as the mirror screen, and a non-null
                // listener must be a MainActivity.
                val fragment = target as ScreenMirrorFragment
                val listener = fragment.listener
                if (listener != null) {
                    (listener as MainActivity).startMirroring()
                }
                fragment.binding.secondButton.isEnabled = true
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Mode 0: target is a flow of DataState values, each unwrapped to its plain value or
            // thrown as its error.
            0 -> (target as Flow<Any?>).collect(StateUnwrappingCollector(collector))
            // Mode 1: target itself is the single emitted value.
            1 -> collector.emit(target)
            else -> {
                // SafeCollector checks that emissions come from the collecting coroutine's
                // context; the finally block releases its intercepted continuation even when the
                // block throws or is cancelled.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (target as suspend (FlowCollector<Any?>) -> Unit)(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }

    override fun onAdClosed() {
        when (mode) {
            0 -> TextBindingAdapters.bindText(target as SlidePhotoActivity, null)
            1 -> {
                val fragment = target as SelleRoFragment
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    TextBindingAdapters.bindText(fragment.requireActivity(), null)
                    return
                }
            }
            else -> {
                val fragment = target as ScreenMirrorFragment
                fragment.binding.secondButton.isEnabled = true
                val device = CastManager.device
                // Mirrors directly from the fragment only when a connected device supports
                // mirroring, pendingFlag is false and displayMode is 1; otherwise it falls through
                // to the listener path below.
                if ((device != null && DeviceSupport.isMirroringSupported(device)) && !fragment.pendingFlag && CastManager.displayMode == 1) {
                    fragment.startMirroring(ViewModelProviderHolder(fragment, 28))
                    return
                }
                val listener = fragment.listener
                if (listener != null) {
                    (listener as MainActivity).startMirroring()
                }
            }
        }
    }
}
