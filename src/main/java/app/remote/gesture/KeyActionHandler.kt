/*
 * Turns a remote-control key action into a call on the hosting MainActivity plus an analytics
 * event, with caseIndex, fixed at construction, choosing the key code and event name. Because the
 * class is a function type, an instance can be passed wherever a (KeyAction2) -> Unit callback is
 * expected, and invoke just forwards to dispatchKeyAction. In cases 0 and 1 a KEY_DOWN_UP action
 * is split: KEY_DOWN is sent at once and a RemoteKeyRunnable is posted on the main thread 200 ms
 * later. Every other action is passed through unchanged, and each call ends by logging a Firebase
 * event with an empty Bundle.
 */
package app.remote.gesture

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.notification.EventNameBuilder
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment
import remote.KeyAction2

/**
 * caseIndex selects the branch in dispatchKeyAction: 0 to 5 have their own branches, and any other
 * value, including a negative one, takes the else branch.
 */
class KeyActionHandler(
    private val fragment: RemoteFragment,
    private val caseIndex: Int
) : (KeyAction2) -> Unit {
    override fun invoke(keyAction: KeyAction2) {
        dispatchKeyAction(keyAction)
    }

    /**
     * Only read-only fields are used and no state is kept between calls, so one instance can be
     * reused for repeated presses.
     */
    fun dispatchKeyAction(keyAction: KeyAction2) {
        val action = KeyAction2.KEY_DOWN
        val action1 = KeyAction2.KEY_DOWN_UP
        when (caseIndex) {
            0 -> {
                if (keyAction == action1) {
                    // The cast throws ClassCastException if listener is a non-null object of
                    // another type. A null listener only skips the key call, and the analytics
                    // event below is still logged.
                    val activity = fragment.listener as MainActivity?
                    activity?.handleKeyAction(11, action)
                    // The runnable is built with 8 and runs 200 ms later on the main looper, even
                    // if this method was called from another thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(RemoteKeyRunnable(fragment, 8), 200)
                } else {
                    val activity = fragment.listener as MainActivity?
                    activity?.handleKeyAction(11, keyAction)
                }

                // This runs whether or not the activity was found and whatever KeyAction2 arrived,
                // so every invocation logs exactly one zz_tap_rewind event.
                val eventName = EventNameBuilder.buildEventName(
                    40,
                    13,
                    "zz_tap_rewind",
                    0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            }

            1 -> {
                // Same split as case 0, but with key code 12 and runnable index 9.
                if (keyAction == action1) {
                    val activity = fragment.listener as MainActivity?
                    activity?.handleKeyAction(12, action)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(RemoteKeyRunnable(fragment, 9), 200)
                } else {
                    val activity = fragment.listener as MainActivity?
                    activity?.handleKeyAction(12, keyAction)
                }

                val eventName = EventNameBuilder.buildEventName(
                    40,
                    14,
                    "zz_tap_forward",
                    0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            }

            2 -> {
                // Cases 2 to 5 and the else branch have no delayed follow-up, so a KEY_DOWN_UP
                // action is forwarded as it is.
                val activity = fragment.listener as MainActivity?
                activity?.handleKeyAction(5, keyAction)

                val eventName = EventNameBuilder.buildEventName(
                    40,
                    11,
                    "zz_tap_left",
                    0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            }

            3 -> {
                val activity = fragment.listener as MainActivity?
                activity?.handleKeyAction(6, keyAction)

                val eventName = EventNameBuilder.buildEventName(
                    40,
                    12,
                    "zz_tap_right",
                    0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            }

            4 -> {
                val activity = fragment.listener as MainActivity?
                activity?.handleKeyAction(3, keyAction)

                val eventName = EventNameBuilder.buildEventName(
                    40,
                    9,
                    "zz_tap_up",
                    0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            }

            5 -> {
                val activity = fragment.listener as MainActivity?
                activity?.handleKeyAction(4, keyAction)

                val eventName = EventNameBuilder.buildEventName(
                    40,
                    11,
                    "zz_tap_down",
                    0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            }

            else -> {
                // Reached for any caseIndex outside 0 to 5.
                val activity = fragment.listener as MainActivity?
                activity?.handleKeyAction(1, keyAction)

                val eventName = EventNameBuilder.buildEventName(
                    40,
                    11,
                    "zz_tap_home",
                    0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            }
        }
    }
}
