/*
 * Pairs the app with a TV by PIN and then sends it remote commands. The object loads a bundled app
 * list on first use. It keeps the client, progress HUD and auth token as shared state.
 * startPairing must succeed first, because it sets the token that launchApp and sendKeyCommands
 * check before sending anything. showPairingPinDialog collects the PIN through listener objects,
 * and a denied PIN opens an error dialog whose button hands control to a retry listener.
 */
package app.pairing

import com.bumptech.glide.manager.m_2
import app.util.PreferenceStore
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.remote.progress.ProgressDialogBuilder
import app.pairing.ui.PinInputClickListener
import com.google.gson.Gson
import solmenia.app.tvremote.api.garralia.response.ItemPairing
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.model.GarraliaApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONObject
import tv.remote.universal.wifiremote.R
import garralia.pairing.RetrofitClient
import garralia.pairing.launchApp
import garralia.pairing.sendKeyPress
import garralia.pairing.submitPin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GarraliaRemote {

    @JvmField
    val netflixApp = GarraliaApp("Netflix", 3, "1", null, "")
    @JvmField
    val youtubeApp = GarraliaApp("Youtube", 5, "1", null, "")
    @JvmField
    val appleTvApp = GarraliaApp("Apple TV", 3, "4", null, "")

    /**
     * Set only when startPairing gets a SUCCESS response with an item. While it is null, launchApp
     * returns at once and sendKeyCommands sends nothing.
     */
    var authToken: String? = null

    /**
     * When null, startPairing gets a null response and reports failure through the last branch,
     * and launchApp sends nothing.
     */
    var pairingClient: RetrofitClient? = null

    /**
     * Shown by startPairing and hidden by showPairingPinDialog; when null, both calls do nothing.
     */
    var progressDialog: ProgressDialogBuilder? = null

    /**
     * Stays empty if reading the raw resource throws IOException, since the parse step runs only
     * when jsonString was set.
     */
    @JvmField
    var apps: List<GarraliaApp> = emptyList()


    init {
        var jsonString: String? = null
        val applicationContext = RemoteApplication.instance.applicationContext
        val stream = applicationContext.resources.openRawResource(R.raw.viziotvapps)
        val reader = BufferedReader(InputStreamReader(stream))
        val builder = StringBuilder()
        try {
            while (true) {
                // Lines are joined without separators, which still gives valid JSON because line
                // breaks are only whitespace there.
                val line = reader.readLine() ?: break
                builder.append(line)
            }
            jsonString = builder.toString()
        } catch (e: IOException) {
            // apps stays empty when the bundled list cannot be read
        }
        if (jsonString != null) {
            val gson = Gson()
            // Gson fills an array of GarraliaApp from the JSON array, and asList wraps that array
            // as the list.
            apps = gson.fromJson(jsonString, Array<GarraliaApp>::class.java).asList()
        }
    }

    fun postOnMainThread() {
        val runnable = Runnable {
        }
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post(runnable)
    }

    /**
     * Reads the stored token map, replaces any earlier token for the same feedTitle, and writes
     * the whole map back as one JSON object string with the "garralia_connected_token" string. For
     * example, saving a second token under an existing title overwrites the first.
     */
    fun saveAuthToken(feedTitle: String, accessToken: String) {
        var garraliaConnectedTokens =
            m_2.f()!!.garraliaConnectedTokens
                .toMutableMap()
        garraliaConnectedTokens[feedTitle] = accessToken
        m_2.f()!!
            .putValue(JSONObject(garraliaConnectedTokens as Map<*, *>).toString(), "garralia_connected_token")
    }


    /**
     * Runs on the main dispatcher and moves only the network call to IO, so the dialogs and
     * callback stay on the main thread. On PAIRING_DENIED the callback is not invoked here; it is
     * passed on to the retry listener instead.
     */
    fun startPairing(context: Context, pin: String, itemPairing: ItemPairing, feedTitle: String, callback: (Boolean, Exception?) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The progress HUD shows while the PIN is submitted and hides when the PIN dialog
                // is shown.
                progressDialog?.show()
                val response = pairingClient?.let { client ->
                    withContext(Dispatchers.IO) {
                        client.submitPin(itemPairing.pairingToken, pin, itemPairing.challengeType)
                    }
                }
                // All three conditions are needed: a response that is null, has another result, or
                // has no item falls through to the failure branch.
                if (response != null && response.status.result == "SUCCESS" && response.item != null) {
                    postOnMainThread()
                    authToken = response.item.authToken
                    saveAuthToken(feedTitle, response.item.authToken)
                    logAnalytics("zz_garralia_connected")
                    callback.invoke(true, null)
                } else if (response != null && response.status.result == "PAIRING_DENIED") {
                    logAnalytics("zz_garralia_wrongpin")
                    AlertDialog.Builder(context).setTitle(context.getString(R.string.error)).setMessage(context.getString(R.string.wrong_pin)).setPositiveButton(context.getString(R.string.ok), PinRetryClickListener(context, itemPairing, feedTitle, callback)).show()
                } else {
                    postOnMainThread()
                    callback.invoke(false, null)
                }
            }catch (ex: Exception) {
                // Any exception, including one thrown by submitPin on the IO context, ends up here
                // and is passed to the callback with false.
                ex.printStackTrace()
                callback.invoke(false, ex)
            }
        }
    }

    /**
     * The EditText accepts digits only, and the dialog window is told to keep the soft keyboard
     * visible. The IME action on the field, as well as the Submit button, is routed to a listener
     * that also receives the built dialog.
     */
    fun showPairingPinDialog(context: Context, itemPairing: ItemPairing, feedTitle: String, callback: (Boolean, Exception?) -> Unit) {
        logAnalytics("zz_garralia_show_input_pin")
        progressDialog?.hide()
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)

        val builder = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.enter_pairing_code_title))
            .setMessage(context.getString(R.string.enter_pairing_code_message))
            .setView(input)
            .setPositiveButton(context.getString(R.string.submit),  PinSubmitClickListener(input, imm, context, itemPairing, feedTitle, callback))
            .setNegativeButton(context.getString(R.string.cancel),  PinInputClickListener(imm, input, itemPairing, callback, 3))
            .create()

        // The window exists only after create(), so the soft input mode has to be set between
        // create() and show().
        builder.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        input.setOnEditorActionListener(PinEditorActionListener(input, context, itemPairing, feedTitle, callback, builder))
        builder.show()
    }


    @JvmStatic
    fun sendKeyCommands(cmd: ArrayList<*>) {
        // launch returns immediately, so the analytics event below is logged before the job runs,
        // and it is logged even when no token exists.
        if (authToken != null) {
            CoroutineScope(Dispatchers.Main).launch {
                SendKeyCommandsJob(cmd).run()
            }
        }
        logAnalytics("zz_send_key_press")
    }

    /** Opens the app on the paired TV; nothing is sent before pairing has given a token. */
    suspend fun launchApp(app: GarraliaApp) {
        val token = authToken ?: return
        try {
            pairingClient?.launchApp(token, app.message, app.nameSpace, app.appId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /** Presses one remote key: its code list is [CODESET, CODE]. */
    fun sendKey(keyCodes: ArrayList<*>) {
        sendKeyCommands(keyCodes)
    }

    @JvmStatic
    fun sendText(text: String) {
        // Uses its own Job on IO and does not check authToken. The event is logged as soon as the
        // job is launched.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            SendTextJob(text).run()
        }
        logAnalytics("zz_send_text")
    }


    // Event names are cut to at most 40 characters before logging.
    private fun logAnalytics(type: String) {
        // For example, "zz_garralia_show_input_pin" has 26 characters and passes unchanged, while
        // a 50-character name keeps only its first 40.
        val name = type.substring(0, Math.min(40, type.length))
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(name, bundle)
    }
}
