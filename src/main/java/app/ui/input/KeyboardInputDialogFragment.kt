/*
 * Shows a non-cancelable dialog with one text field for typing to the connected TV. onCreate logs
 * an analytics event. onCreateDialog inflates the layout and wires editor-action, key and
 * text-change listeners unless CastManager.trackSamsungDevice() returns true. It also prefills
 * pending text for DIAL devices and builds an AlertDialog whose Done button goes to
 * DialogClickHandler. onCreateView returns that same inflated view, so onCreateDialog must run
 * first; onStart then focuses the field and opens the soft keyboard.
 */
package app.ui.input

import com.bumptech.glide.manager.AnalyticsProvider
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.cast.CastManager
import app.pairing.ui.FireTvRemoteManager
import app.ui.dialog.DialogClickHandler
import app.ui.measure.InputTextWatcher
import solmenia.app.tvremote.application.RemoteApplication
import com.connectsdk.service.capability.TextInputControl
import tv.remote.universal.wifiremote.R

class KeyboardInputDialogFragment : AppCompatDialogFragment() {
    @JvmField var text: String = ""
    private lateinit var customView: View
    /**
     * Set in onCreateDialog; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog.
        setCancelable(false)
        // Analytics event names are cut to at most 40 characters
        val eventName = "zz_open_keyboard_fragment".let { it.substring(0, minOf(40, it.length)) }
        AnalyticsProvider.getInstance().firebaseAnalytics.logEvent(eventName, Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog takes it through setView.
        customView = requireActivity().layoutInflater.inflate(
            R.layout.fragment_dialog_input,
            null
        )
        editText = customView.findViewById(R.id.edittext)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        if (!CastManager.trackSamsungDevice()) {
            editText.setOnEditorActionListener(object : OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Reacts to the IME Done action or an Enter key-down. The Enter key-up is
                    // ignored, so one press sends one enter.
                    if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        val device = CastManager.getDevice()
                        if (device != null) {
                            val textInputControl: TextInputControl? =
                                device.getCapability(
                                    TextInputControl::class.java
                                )
                            // Nothing is sent when no device is connected or the device lacks the
                            // text-input capability.
                            textInputControl?.sendEnter()
                        }
                    }
                    // Returning false leaves the action unconsumed, so the editor's own handling
                    // of it still runs.
                    return false
                }
            })
            editText.setOnKeyListener(BackspaceKeyListener())

            editText.addTextChangedListener(InputTextWatcher(this, 1))

            if (CastManager.isSsdpDevice()) {
                val device = CastManager.getDevice()
                val textInputControl: TextInputControl? = device?.getCapability(
                    TextInputControl::class.java
                )
                // Subscribes to text-input status with a null listener; this is skipped when there
                // is no device or no capability.
                textInputControl?.subscribeTextInputStatus(null)
            }
        }
        // Runs whatever trackSamsungDevice returned. The cursor goes to the end; for example,
        // pending text "abc" gives selection 3.
        if (CastManager.isDialDevice()) {
            editText.setText(FireTvRemoteManager.pendingText)
            editText.setSelection(FireTvRemoteManager.pendingText.length)
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.write_text))
            .setView(customView)
            .setPositiveButton(getString(R.string.done), DialogClickHandler(this))
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment builds the dialog before asking for the view, so customView is already
        // set here.
        return customView
    }

    override fun onStart() {
        super.onStart()
        requestFocusAndShowKeyboard()
    }

    private fun requestFocusAndShowKeyboard() {
        // The keyboard is requested only if the field actually took focus.
        if (editText.requestFocus()) {
            val inputManager = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is shown with a short delay after the dialog starts
            editText.postDelayed({
                inputManager.showSoftInput(editText, defaultFlags)
            }, 100)
        }
    }

    companion object {
        /**
         * Zero passes no extra flags to showSoftInput.
         */
        const val defaultFlags = 0
        fun newInstance(): KeyboardInputDialogFragment {
            val fragment =
                KeyboardInputDialogFragment()
            return fragment
        }

        fun newInstance(text: String?): KeyboardInputDialogFragment {
            val fragment =
                KeyboardInputDialogFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
