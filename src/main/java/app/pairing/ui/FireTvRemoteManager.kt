/*
 * Holds the Fire TV remote's shared state in one process-wide object: the API clients, the client
 * token won by PIN pairing, and the app list. On first access, the app list is loaded from a
 * bundled JSON raw resource. fetchApps later replaces that list with the device's own apps and
 * posts AppsChangedEvent. Key presses, text and app launches build token-bearing headers and run
 * in new main-dispatcher coroutines. They return silently while remoteApi is null, and key and
 * text calls also return while no token is set. Pairing runs showPinDialog, then verifyPin, then
 * verifyPinHandler, which fills clientToken, so commands work only after that.
 */
package app.pairing.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.gson.Gson
import solmenia.app.tvremote.api.firetv.FireTVRemoteAPI
import solmenia.app.tvremote.api.firetv.LaunchTurnstileAPI
import solmenia.app.tvremote.application.RemoteApplication
import app.util.PreferenceStore
import solmenia.app.tvremote.model.FireTVApp
import solmenia.app.tvremote.model.FireTVAppsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tv.remote.universal.wifiremote.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID
import remote.KeyAction2
import app.remote.progress.ProgressDialogBuilder
import events.AppsChangedEvent
import event.PinVerificationFinishedEvent

/**
 * Suppresses the lint warning about static fields that may hold a Context; fields here such as
 * pairingDialog live as long as the process.
 */
@SuppressLint("StaticFieldLeak")
object FireTvRemoteManager {

    /**
     * Every network entry point checks this first; nothing in this object assigns it.
     */
    var remoteApi: FireTVRemoteAPI? = null
    var launchTurnstileApi: LaunchTurnstileAPI? = null
    /**
     * Set by verifyPinHandler after a PIN is accepted; while it is null, key, text and fetch calls
     * return early.
     */
    var clientToken: String? = null
    /**
     * Epoch milliseconds; the initial 0 makes the first refreshTurnstileIfExpired check count as
     * expired.
     */
    var lastTurnstileTime = 0L
    /**
     * verifyPin shows it and showPinDialog hides it; when it is null, both calls are skipped.
     */
    var pairingDialog: ProgressDialogBuilder? = null

    /**
     * Replaced as a whole by init and fetchApps rather than changed in place, so a caller holding
     * an earlier reference keeps the old list.
     */
    @JvmField
    var apps = ArrayList<FireTVApp>()

    const val netflixPackage = "com.netflix.ninja"
    const val youtubePackage = "com.amazon.firetv.youtube"
    const val firebatPackage = "com.amazon.firebat"

    /**
     * Last text passed to sendText, set before the send starts, so it holds the request even if
     * sending fails.
     */
    @JvmField var pendingText = ""

    /**
     * Runs once, on whichever thread first touches the object, and reads the resource
     * synchronously.
     */
    init {

        val inputStream =
                RemoteApplication.instance.applicationContext.resources.openRawResource(R.raw.firetvapps)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String? = ""
        try {
            // readLine strips line breaks, so the lines are joined with no separator, which is
            // harmless for JSON.
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            line = stringBuilder.toString()
        } catch (ignored: IOException) {
            // On a read error the bundled list is skipped and apps stays empty.
            line = null
        }

        line?.let {

            val data = Gson().fromJson(
                    it, FireTVAppsData::class.java
            )

            // The parsed list is stored in apps.
            data.apps?.let { list -> apps = ArrayList(list) }
        }

    }

    /**
     * The callback is never called when remoteApi is null; otherwise the token, app and callback
     * go to pairFireTvCoroutine.
     */
    @JvmStatic
    fun launchApp(context: Context, deviceToken: String, app: Int, callback: (Boolean, Throwable?) -> Unit) {

        if (remoteApi == null) return

        // Each call makes a fresh scope, so the job is tied to no lifecycle and is never cancelled
        // from here.
        CoroutineScope(Dispatchers.Main).launch {
            pairFireTvCoroutine(context, deviceToken, callback, app)
        }
    }


    /**
     * Reads the stored token map, sets the key or removes it when value is null, and writes back
     * the whole map as JSON; for example, {"a":"t1"} with ("a", null) becomes {}.
     */
    fun storeConnectedToken(key: String, value: String?) {
        val raw = RemoteApplication.preferenceStore!!.fireTvTokens
        val map = raw.toMutableMap()

        if (value != null) map[key] = value
        else map.remove(key)

        RemoteApplication.preferenceStore!!.putValue(JSONObject(map).toString(), "firetv_connected_token")


    }


     /**
      * Routes by key: 8 goes to backspace, 10 to sendMediaCommand, 11 and 12 to sendScanCommand
      * with the action type, and 1 to 7 and 9 to sendKeyEventCoroutine; any other value does
      * nothing.
      */
     fun sendKeyEvent(key: Int, keyActionType: KeyAction2) {
        // key holds the remote key's position plus one
        when (key) {


                1, 2, 3, 4, 5, 6, 7, 9 -> {

                if (remoteApi == null) return
                val token = clientToken ?: return



                // Built per press, so each request carries its own request id.
                val headers = requestHeaders(token)

                CoroutineScope(Dispatchers.Main).launch {
                    sendKeyEventCoroutine(key, keyActionType, headers)
                }


                }
                8 -> {
                    if (remoteApi == null) return
                    val token = clientToken ?: return

                    val headers = requestHeaders(token)

                    CoroutineScope(Dispatchers.Main).launch {
                        keyboardBackspaceCommand(headers)
                    }

                }
                10, 11, 12 -> {

                    if (remoteApi == null) return
                    val token = clientToken ?: return

                    val headers = requestHeaders(token)


                    when (key) {
                        10 -> {

                            CoroutineScope(Dispatchers.Main).launch {
                                sendMediaCommand(headers, key)
                            }

                        }
                        11, 12 -> {

                            CoroutineScope(Dispatchers.Main).launch {
                                sendScanCommand(key, keyActionType, headers)
                            }

                        }

                    }


                }

        }



    }

     fun sendText(text: String) {
        if (remoteApi == null) return

        val clientToken = clientToken ?: return
        val headers = requestHeaders(clientToken)

        pendingText = text

        CoroutineScope(Dispatchers.Main).launch {
            sendKeyboardTextSafeCoroutine(headers, text)
        }

    }


     /**
      * The limit is 10 × 60 × 1000 = 600000 ms, or 10 minutes, and a gap of exactly that does not
      * relaunch; this method does not update lastTurnstileTime itself.
      */
     fun refreshTurnstileIfExpired(app: Int) {

        val elapsedMillis = System.currentTimeMillis() - lastTurnstileTime

        val turnstileApi = launchTurnstileApi
        if (turnstileApi == null || elapsedMillis <= (10 * 60 * 1000)) return

        CoroutineScope(Dispatchers.Main).launch {
            launchTurnstile(app)
        }

     }





     /**
      * When remoteApi is null, neither the dialog nor the callback fires; otherwise the dialog
      * shows before verifyPinHandler starts.
      */
     fun verifyPin(pin: String, key: String, callback: (Boolean, Throwable?) -> Unit) {
        if (remoteApi == null) return

        pairingDialog?.show()

        CoroutineScope(Dispatchers.Main).launch {
            verifyPinHandler(key, pin, callback)
        }

    }

     fun showPinDialog(context: Context, key: String, callback: (Boolean, Throwable?) -> Unit) {
        pairingDialog?.hide()

        // Caps the name at 40 characters, the Firebase Analytics event name limit; this
        // 24-character name is unchanged.
        val eventName = "zz_firetv_show_input_pin".let { it.substring(0, minOf(40, it.length)) }
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, Bundle())

        val editText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            requestFocus()
        }

        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

        val dialog = AlertDialog.Builder(context).setTitle(context.getString(R.string.enter_pairing_code_title)).setMessage(context.getString(R.string.enter_pairing_code_message)).setView(editText).setPositiveButton(context.getString(R.string.submit), PinInputClickListener(editText, imm, key, callback)).setNegativeButton(context.getString(R.string.cancel), PinInputClickListener(imm, editText, key, callback, 1)).create()

        // Keeps the keyboard visible once the dialog window opens, in addition to the earlier
        // showSoftInput request.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // This listener also receives the dialog, unlike the button listeners.
        editText.setOnEditorActionListener(PinEditorActionListener(editText, key, callback, dialog))

        dialog.show()

    }

     /**
      * Returns false when unpaired or on an HTTP failure; a success with a null body returns true
      * but leaves apps unchanged and posts no event.
      */
     suspend fun fetchApps(): Boolean {
        if (remoteApi == null) return false

        val token = clientToken ?: return false
        val headers = requestHeaders(token)
        val res = remoteApi!!.getApps(headers)

        if (res.isSuccessful) {

        val appList = res.body()

        appList?.let { list ->

            val buffer = ArrayList<FireTVApp>()

                for (appItem in list) {

                    val productId = appItem.appId
                    val name = appItem.name
                    val iconUrl = appItem.iconArtSmallUri

                    // Every fetched app is built with the same two flags, true and false.
                    val app = FireTVApp(productId, name, iconUrl, true, false)
                    buffer.add(app)

                }

                apps = ArrayList(buffer)

                    // Posted from the caller's thread; fetchAppsAfterPin runs this on the IO
                    // dispatcher.
                    EventBus.getDefault().post(AppsChangedEvent())

                }

            return true

        } else return false

    }


     /**
      * Posting through the main looper delivers PinVerificationFinishedEvent on the main thread,
      * whatever thread calls this.
      */
     fun postToMainThread() {
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(PinVerificationFinishedEvent())
        }
    }

    /**
     * Each call generates a new random request id.
     */
    private fun requestHeaders(token: String): Map<String, String> {
        return mapOf(
                "X-Api-Key" to "YOUR_API_KEY",
                "X-Client-Token" to token,
                "X-Amzn-Request-Id" to UUID.randomUUID().toString(),
                "Content-Type" to "application/json; charset=utf-8"
        )
    }

}
