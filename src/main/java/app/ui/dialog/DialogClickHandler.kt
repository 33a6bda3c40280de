/*
 * A single click listener whose action value picks one of five behaviours: finishing an activity,
 * recording the pressed button, cancelling a PIN entry, tearing down a cast session, or sending
 * typed text to the current device kind. target is cast to the type that each branch expects, so a
 * target paired with the wrong action throws ClassCastException on click. The default action, 4,
 * falls to the else branch.
 */
package app.ui.dialog

import solmenia.app.tvremote.application.RemoteApplication
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import solmenia.app.tvremote.ui.activity.MainActivity

import app.pairing.ui.FireTvRemoteManager

import app.cast.CastManager
import app.remote.control.RemoteCommandSender
import app.remote.pairing.AndroidTVPairing
import app.ui.input.KeyboardInputDialogFragment
import samsung.remote.SamsungRemoteCommands
import app.sony.pairing.AppLinks

// Button handler shared by several dialogs; action selects which one it serves.
class DialogClickHandler(
    val target: Any,
    val action: Int = 4
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {

            0 -> {
                val exitDialog = target as CaptureManager
                exitDialog.activity.finish()
            }

            1 -> {
                val ref = target as kotlin.jvm.internal.Ref.IntRef
                // which is the pressed button's index, for example DialogInterface.BUTTON_POSITIVE
                // (-1), left for whoever holds this IntRef to read.
                ref.element = which
            }

            2 -> {
                val pairing = target as AndroidTVPairing
                val imm =
                    pairing.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                // cancelled is set and notify is called under the waiter's own lock, so one thread
                // waiting on that object wakes and sees the cancel. Clearing codeWaiter makes a
                // second cancel click skip this block.
                pairing.codeWaiter?.let { waiter ->
                    synchronized(waiter) {
                        waiter.cancelled = true
                        (waiter as java.lang.Object).notify()
                    }
                    pairing.codeWaiter = null
                }
                val baseEvent = "cancel_input_pin"
                val eventName = buildString {
                    append(pairing.eventPrefix)
                    append(baseEvent)
                }
                // The name is cut to at most 40 characters; a 30-character prefix plus the
                // 16-character base gives 46, which is kept as the first 40.
                val truncatedEvent = eventName.substring(0, minOf(40, eventName.length))
                com.bumptech.glide.manager.m_2.h().a
                    .logEvent(truncatedEvent, Bundle())
            }

            3 -> {
                val activity = target as MainActivity
                val viewModel = activity.viewModelMain

                // Teardown runs in this order: stop the listener, stop and drop the media server,
                // close and clear the session, clear mediaControl, disconnect, and then mark the
                // view model disabled.
                CastManager.stopListener?.invoke()
                CastManager.mediaServer?.let {
                    it.stop()
                    CastManager.mediaServer = null
                }
                CastManager.session?.close(null)
                CastManager.session = null
                CastManager.mediaControl = null
                CastManager.disconnect()
                viewModel.isEnabled.value = false
            }

            else -> {
                val pinDialog = target as KeyboardInputDialogFragment
                // Only the first matching device check runs, so the order Samsung, SSDP, custom
                // session, DIAL decides the outcome. If none match, the click does nothing.
                when {
                    CastManager.trackSamsungDevice() -> {
                        val text = pinDialog.editText.text.toString()
                        if (text.isNotEmpty()) {
                            SamsungRemoteCommands.sendText(text)
                        }
                    }

                    CastManager.isSsdpDevice() -> {
                        // The SSDP branch ignores the typed text and only sends Enter.
                        RemoteCommandSender.sendEnter()
                    }

                    CastManager.isCustomSession -> {
                        val text = pinDialog.editText.text.toString()
                        if (text.isNotEmpty()) {
                            AppLinks.sendText(text)
                        }
                    }

                    CastManager.isDialDevice() -> {
                        val text = pinDialog.editText.text.toString()
                        // Unlike the Samsung and custom branches, this stores the text even when
                        // it is empty.
                        FireTvRemoteManager.pendingText = text
                    }
                }
            }
        }
    }
}
