/*
 * Drives the screen-mirroring screen: it picks one of three display modes for the current cast
 * device, shows the matching setup steps, and toggles mirroring through CastManager. Starting
 * first goes through the system screen-capture consent, whose result is stored on CastManager
 * before mirroring begins; stopping calls CastManager directly. In web mode a code, typed into a
 * PIN dialog or scanned as a QR code, is emitted over the shared socket together with this
 * device's local address and server port. The mirroring state is read from MainActivity and
 * reflected in the start/stop button, the mode selector and the code controls.
 */
package solmenia.app.tvremote.ui.fragment.mirror

import com.bumptech.glide.manager.m_2
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import app.cast.CastManager
import com.bumptech.glide.d_2
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import solmenia.app.tvremote.application.RemoteApplication
import app.ui.binding.SegmentedBinding
import solmenia.app.tvremote.ui.activity.MainActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.min
import app.mirror.roku.BackspaceKeyListener
import app.mirror.roku.MirrorButtonClickListener
import app.mirror.roku.MirrorModeChangeListener
import app.mirror.roku.PinTextWatcher
import network.toIpAddressString
import org.json.JSONObject
import remote.RemoteHost
import samsung.remote.SamsungRemoteCommands
import socket.SocketHolder
import tv.remote.universal.wifiremote.R
import views.setEnabledRecursive
import java.net.NetworkInterface
import java.util.Collections

class ScreenMirrorFragment : Fragment() {

    companion object{
        const val NO_MODE = 0
    }

    /**
     * Set in onCreateView; every method that touches it assumes the view has already been created.
     */
    lateinit var binding : SegmentedBinding
    /**
     * Set in onAttach only when the host implements RemoteHost, and cleared in onDetach, so the
     * scan button does nothing while it is null.
     */
    @JvmField var listener : RemoteHost? = null
    val defaultPin = "734963"
    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    val projectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                // Any result other than RESULT_OK means consent was refused, and nothing changes.
                return@registerForActivityResult
            }
            // The grant is saved on CastManager before mirroring starts. pendingFlag stays true
            // until the start callback runs, and that callback switches the button to Stop.
            CastManager.mediaProjectionRequestCode = result.resultCode
            CastManager.mediaProjectionResultData = result.data
            pendingFlag = true
            startMirroring({
                pendingFlag = false
                updateStartStopUi(true)
            })
        }

    /** Web mode's QR scan (RemoteHost.onWebScanButtonClicked launches it): a scanned code is sent as a typed one is. */
    val scanLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
            val content = result.contents ?: return@registerForActivityResult
            // Reached only with non-null contents, because a cancelled scan returns early.
            sendRedirectCode(content)
            m_2.h().firebaseAnalytics.logEvent("zz_scanned_qr_code", Bundle())
        }

    fun startMirroring(callback: (() -> Unit)?){
        // Runs on the fragment's lifecycle scope, so the launch is cancelled if the fragment is
        // destroyed first. The callback is passed through unchanged and may be null.
        lifecycle.coroutineScope.launch {
            CastManager.startMirroring(requireContext(), callback)
        }
    }

    fun restartCast(){
        lifecycle.coroutineScope.launch {
            // Used on resume. When CastManager reports that a reconnect is needed, mirroring is
            // started again; otherwise only the controls are set to the running state. The setup
            // steps are refreshed in both cases.
            if(CastManager.checkIfMirroringNeedReconnect()){
                startMirroring(null)
            } else {
                updateStartStopUi(true)
            }
            showSetupSteps()
        }
    }

    fun sendRedirectCode(code: String) {
        // The redirect event carries the code plus a URL built from this device's first
        // non-loopback address and the server_port resource.
        val ip = getIpAddress()
        val port = requireContext().resources.getInteger(R.integer.server_port)
        val url = "http://$ip:$port"
        SocketHolder.getInstance().socket.emit("redirect", JSONObject().apply {
            put("code", code)
            put("message", url)
        })
        // The substring caps the event name at 40 characters. This name is 16 long, so min(40, 16)
        // keeps it whole.
        val eventName = "zz_socketio_emit".substring(0, min(40, "zz_socketio_emit".length))
        m_2.h().firebaseAnalytics.logEvent(eventName, Bundle())
    }

    /**
     * Walks every network interface and returns the first non-loopback address that
     * toIpAddressString turns into a non-null string. If enumeration throws, the exception is
     * swallowed, and the initial value of ip is returned, as it also is when nothing matches.
     */
    private fun getIpAddress(): String {
        var ip = ""
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                val addresses = networkInterface.inetAddresses
                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        address.toIpAddressString()?.let { return it }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return ip
    }
    /**
     * Kept so that onResume can dismiss a PIN dialog that is still showing; each showPinDialog
     * call replaces it.
     */
    @JvmField var dialog : AlertDialog? = null
    /**
     * True from a granted capture consent until the start callback runs.
     */
    var pendingFlag = false
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is RemoteHost) {
            return
        }
        listener = context
    }

    /**
     * Becomes false after the first onResume, so the resume logic skips only the very first show.
     */
    var isFirstOpen = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState always writes false, so a recreated fragment behaves as one that was
        // already opened.
        if (savedInstanceState != null) {
            isFirstOpen = savedInstanceState.getBoolean("isFirstOpen")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SegmentedBinding.inflate(inflater, container, false)
        binding.secondButton.setOnClickListener {
            // The button toggles mirroring. The running state is read from MainActivity, and a
            // host of any other type counts as not mirroring.
            val isRunning = (activity as? MainActivity)?.mirrorState?.isMirroring == true
            if (isRunning) { // stop mirroring
                CastManager.stopMirroring(requireContext())
                updateStartStopUi(false)
            } else {
                // Mirroring is not started here. The consent screen is launched, and
                // projectionLauncher continues the flow once the user approves.
                val projectionManager =
                    requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                projectionLauncher.launch(projectionManager.createScreenCaptureIntent())
            }
        }
        binding.segmentedGroup.setOnCheckedChangeListener(MirrorModeChangeListener(this))
        binding.thirdButton.setOnClickListener {
            listener?.onWebScanButtonClicked()
        }
        binding.firstButton.setOnClickListener {
            showPinDialog()
        }
        binding.tutorialButton.setOnClickListener(MirrorButtonClickListener(this, 1))
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                showPinDialog()
                return@setOnEditorActionListener true
            }
            false
        }
        // The shared socket is connected here if needed, so that sendRedirectCode later emits on a
        // socket that connect has been called on.
        SocketHolder.getInstance().socket.let {
            if (!it.connected()) {
                it.connect()
            }
        }
        // This name is 33 characters long, so the 40-character cap leaves it unchanged.
        val eventName = "zz_open_screen_mirroring_fragment"
            .substring(0, min(40, "zz_open_screen_mirroring_fragment".length))
        m_2.h().firebaseAnalytics.logEvent(eventName, Bundle())
        return binding.root
    }

    fun updateStartStopUi(isRunning: Boolean) {
        // Returns quietly once the fragment is detached, since the asynchronous start callback can
        // arrive after that.
        val context = context ?: return

        val text = context.resources.getText(if (isRunning) R.string.stop else R.string.start)
        binding.secondButton.text = text

        // While running, the mode selector is disabled and dimmed, and the code button and field
        // are enabled. When stopped, all of this is reversed.
        binding.layoutSegmented.setEnabledRecursive(!isRunning)
        binding.layoutSegmented.alpha = if (isRunning) 0.5f else 1f

        binding.firstButton.isEnabled = isRunning
        binding.firstButton.alpha = if (isRunning) 1.0f else 0.5f

        binding.editText.isEnabled = isRunning
        binding.editText.alpha = if (isRunning) 1.0f else 0.5f

        // The scan and code buttons show only while running in web mode. This runs last in
        // updateModeViews, so it overrides the GONE set there.
        val visibleButtons = isRunning && CastManager.displayMode == CastManager.WEB_MODE
        binding.buttonContainer.isVisible = visibleButtons
    }

    /** The mirroring controller's name for updateStartStopUi. */
    fun updateMirrorState(isRunning: Boolean) = updateStartStopUi(isRunning)

    override fun onResume() {
        super.onResume()
        // On later resumes, a device passing d_2.i1 gets its cast restarted. Otherwise, a PIN
        // dialog left showing is dismissed and dropped.
        if (!isFirstOpen) {
            val device = CastManager.device
            if (device != null && d_2.i1(device)) {
                restartCast()
            } else {
                dialog?.also { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        this@ScreenMirrorFragment.dialog = null
                    }
                }
            }
        }
        isFirstOpen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If choosing the mode throws, the exception is printed and the previous displayMode is
        // kept.
        try {
            if(activity != null && !requireActivity().isFinishing) {
                val activity = activity as? MainActivity
                // The mode is chosen only when not mirroring, so an active session keeps its mode.
                // No device gives WEB_MODE, and a device passing d_2.V0 gives DIRECT_MODE.
                // Otherwise d_2.i1 decides between DIRECT_MODE and MIRACAST_MODE.
                activity?.mirrorState?.apply { //If mirroring not active
                    if (!this.isMirroring) {
                        CastManager.displayMode = CastManager.device?.let { device ->
                            if (!d_2.V0(device)) {
                                if (d_2.i1(device)) {
                                    CastManager.DIRECT_MODE
                                } else {
                                    CastManager.MIRACAST_MODE
                                }
                            } else {
                                CastManager.DIRECT_MODE
                            }
                        } ?: CastManager.WEB_MODE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        updateModeViews()
        // Direct mode starts on its own only on a fresh creation with no saved state, with a
        // device passing d_2.i1 and no session running, so recreation does not start it again.
        if (CastManager.device?.let { d_2.i1(it) } == true && CastManager.displayMode == CastManager.DIRECT_MODE && savedInstanceState == null &&
            (activity as? MainActivity)?.mirrorState?.isMirroring != true) {
            startMirroring(null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isFirstOpen", false)
    }

    /**
     * Each mode checks its radio button and sets the visibility of the code area, while the
     * selector is always shown.
     */
    fun updateModeViews() {
        showSetupSteps()
        binding.layoutSegmented.visibility = View.VISIBLE
        when (CastManager.displayMode) {
            CastManager.DIRECT_MODE -> {
                binding.radioFirst.isChecked = true
                binding.bottomLayout.visibility = View.GONE
                binding.buttonContainer.visibility = View.GONE
                // In direct mode the title shows only when the Samsung remote is not connected and
                // CastManager.trackSamsungDevice returns true.
                binding.titleText.isVisible = !SamsungRemoteCommands.connected && CastManager.trackSamsungDevice()
            }
            CastManager.WEB_MODE -> {
                binding.radioThird.isChecked = true
                binding.bottomLayout.visibility = View.VISIBLE
                binding.buttonContainer.visibility = View.GONE
                binding.titleText.isVisible = false
            }
            CastManager.MIRACAST_MODE -> {
                binding.radioSecond.isChecked = true
                binding.bottomLayout.visibility = View.VISIBLE
                binding.buttonContainer.visibility = View.GONE
                binding.titleText.isVisible = false
            }
        }
        // Update start/stop controls based on mirror state
        if(activity != null && !requireActivity().isFinishing) {
            val activity = activity as? MainActivity
            activity?.mirrorState?.apply {
                updateStartStopUi(this.isMirroring)
            }
        }
    }

    fun showSetupSteps() {
        // Any displayMode other than the three known ones throws here, and both updateModeViews
        // and restartCast call this method.
        val stepsResId = when (CastManager.displayMode) {
            CastManager.DIRECT_MODE -> R.string.steps_direct
            CastManager.WEB_MODE -> R.string.steps_web
            CastManager.MIRACAST_MODE -> R.string.steps_miracast
            else -> throw NoWhenBranchMatchedException()
        }
        val steps = getString(stepsResId)
        // The fromHtml overload that takes a flag exists from API 24; older releases use the
        // one-argument form.
        binding.subtitleText.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(steps, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(steps)
        }
    }

    fun showPinDialog() {
        val context = context ?: return

        // A single mutable holder whose reference is handed to both PinTextWatcher and
        // BackspaceKeyListener.
        val pinCode = Ref.ObjectRef<String>().apply { element = "" }

        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_input_pin_code, null)
        builder.setView(dialogLayout)
        // Not cancelable, so only the OK and Cancel buttons close it.
        builder.setCancelable(false)

        dialog = builder.create()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val edittextCode = dialogLayout.findViewById<EditText>(R.id.edittext_code)
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        edittextCode.requestFocus()
        inputManager.showSoftInput(edittextCode, InputMethodManager.SHOW_IMPLICIT)

        val actionOk = dialogLayout.findViewById<Button>(R.id.action_ok).apply {
            // OK starts disabled and dimmed. PinTextWatcher receives this button together with the
            // field and the holder.
            isEnabled = false
            alpha = 0.5f
        }
        val actionCancel = dialogLayout.findViewById<Button>(R.id.action_cancel)

        edittextCode.addTextChangedListener(PinTextWatcher(pinCode, edittextCode, actionOk))

        edittextCode.setOnKeyListener(BackspaceKeyListener(pinCode))

        actionOk.setOnClickListener {
            // The code sent is read from the dialog's field, not from pinCode. A missing view or
            // missing text falls back to an empty string.
            val code = dialog?.findViewById<EditText>(R.id.edittext_code)?.text?.toString() ?: ""
            dialog?.dismiss()
            sendRedirectCode(code)
        }

        actionCancel.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.show()
    }

    fun openUrlInChrome(url: String) {
        try {
            CustomTabsIntent.Builder().build().apply {
                // Chrome is tried first by pinning its package. If that throws, for example
                // because Chrome is not installed, the URL opens through the default custom-tab
                // handler.
                intent.`package` = "com.android.chrome"
                launchUrl(requireContext(), Uri.parse(url))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url))
        }
    }

}
