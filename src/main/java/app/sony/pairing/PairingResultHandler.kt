/*
 * Reacts to the outcome of a pairing attempt and has the same (Boolean, Throwable?) shape as the
 * callback CookieFetchJob takes. On success it dismisses the connection UI and reports success. An
 * error whose message is "1002" dismisses and reports failure. Any other outcome saves the pin
 * with a null session and opens a numeric PIN-entry dialog. The dialog's buttons and the keyboard
 * action go to listeners that hold the same callback, so they deliver the final result.
 */
package app.sony.pairing

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.pairing.ui.PinEditorActionListener
import app.pairing.ui.PinInputClickListener
import solmenia.app.tvremote.application.RemoteApplication
import tv.remote.universal.wifiremote.R
import kotlin.math.min

/**
 * Gère le résultat de la liaison : soit connexion déjà établie
 * (cookie trouvé), soit échec signalé par l'erreur "1002",
 * soit affichage du dialog PIN dans les autres cas.
 */
class PairingResultHandler(
    private val context: Context,
    private val pin: String,
    private val callback: (Boolean, Throwable?) -> Unit
) : (Boolean, Throwable?) -> Unit {

    override fun invoke(success: Boolean, error: Throwable?) {
        when {
            success -> {
                // Session existante réutilisée — connexion immédiate
                Handler(Looper.getMainLooper()).post { AppLinks.deviceConnection?.dismiss() }
                callback.invoke(true, error)
                val eventName = "zz_sony_old_session_connected"
                RemoteApplication.instance.firebaseAnalytics.logEvent(
                    eventName.substring(0, min(40, eventName.length)),
                    Bundle()
                )
            }

            // Among the shown jobs only CookieFetchJob's exception path produces "1002"; a "1001"
            // failure falls to the else branch and shows the PIN dialog.
            error?.message == "1002" -> {
                Handler(Looper.getMainLooper()).post { AppLinks.deviceConnection?.dismiss() }
                callback.invoke(false, error)
            }

            else -> {
                // Affiche le dialog de saisie PIN
                AppLinks.Companion.savePairing(pin, null)
                // Unlike the dismiss calls in the other branches, this branch creates views and a
                // dialog directly without posting, so it has to be invoked on the UI thread.
                AppLinks.deviceConnection?.hide()
                val eventName = "zz_sony_show_input_pin"
                RemoteApplication.instance.firebaseAnalytics.logEvent(
                    eventName.substring(0, min(40, eventName.length)),
                    Bundle()
                )

                val input = EditText(context).apply {
                    inputType = InputType.TYPE_CLASS_NUMBER
                }
                val imm = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                input.requestFocus()
                imm.showSoftInput(
                    input,
                    InputMethodManager.SHOW_IMPLICIT
                )

                val dialog = AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.enter_pairing_code_title))
                    .setMessage(context.getString(R.string.enter_pairing_code_message))
                    .setView(input)
                    .setPositiveButton(
                        context.getString(R.string.submit),
                        PinInputClickListener(
                            input, pin, callback, imm
                        )
                    )
                    .setNegativeButton(
                        context.getText(R.string.didnt_get_pin_code),
                        PinNegativeClickListener(callback, imm, input)
                    )
                    .setNeutralButton(
                        context.getString(R.string.cancel),
                        PinNeutralClickListener(imm, input, callback)
                    )
                    .create()

                dialog.window?.setSoftInputMode(5)

                // Lets the keyboard's action key submit the PIN, like the positive button does;
                // the listener gets the dialog as well as the input, pin and callback.
                val listener = PinEditorActionListener(
                    dialog, input, pin, callback
                )
                input.setOnEditorActionListener(listener)
                dialog.show()
            }
        }
    }
}
