/*
 * Lists the TVs found by discovery and connects the one the user taps, then closes with RESULT_OK.
 * The adapter is seeded in onCreate from DiscoveryManager and kept current by the listener
 * callbacks, which run their list changes on the UI thread; Fire TV entries are always left out of
 * the list. A tap goes to connectDevice, which may wait for the device to expose a usable service
 * and then sends it to the Garralia, Sony, Android TV, Fire TV or generic path. Each path keeps
 * its connection objects and progress dialogs in shared singletons, and connectGenericDevice is
 * the common last step that finishes the activity.
 */
package solmenia.app.tvremote.ui.activity

import common.ListDeviceRunnable
import com.bumptech.glide.manager.m_2
import app.tvremote.adapter.DeviceListAdapter
import analytics.logEvent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.remote.pairing.KeyStoreSetupTask
import app.remote.pairing.AndroidTVPairing
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.DeviceSupport
import app.util.PreferenceStore
import com.connectsdk.core.Util
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import app.tvremote.upgrade.BannerAdActivity
import app.tvremote.upgrade.ListDeviceConnectHandler
import app.tvremote.upgrade.DeviceRemoveRunnable
import app.tvremote.upgrade.DeviceRetryRunnable
import app.tvremote.upgrade.ListDeviceUpdateRunnable
import app.tvremote.upgrade.DeviceActivityHolder
import app.cast.CastManager
import app.ui.binding.RemoteListBinding
import app.remote.progress.ProgressDialogBuilder
import solmenia.app.tvremote.api.firetv.FireTVRemoteAPI
import solmenia.app.tvremote.api.firetv.LaunchTurnstileAPI
import events.RemoteEvent
import app.pairing.ui.FireTvRemoteManager
import app.pairing.ui.pairFireTvCoroutine
import java.net.URI
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import keys.RemoteKey
import network.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.PinVerificationFinishedEvent
import pairing.VizioPairedCallback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import remote.RemoteController
import app.pairing.ui.launchTurnstile
import session.RemoteSession
import solmenia.app.tvremote.api.roku.RokuService
import retrofit2.converter.scalars.ScalarsConverterFactory
import samsung.remote.SamsungRemoteCommands
import samsung.remote.SamsungSocketClient
import trust.TrustAllManager
import app.sony.pairing.PairingResultHandler
import app.sony.pairing.AppLinks
import app.network2.SonyApiClient
import tv.remote.universal.wifiremote.R
import app.viewmodel.ToggleViewModel
import app.pairing.GarraliaRemote
import garralia.pairing.RetrofitClient
import app.pairing.checkPairing
import app.pairing.requestPairing

class ListDeviceActivity : BannerAdActivity(), DiscoveryManagerListener {

    lateinit var binding: RemoteListBinding
    val viewModel: ToggleViewModel by viewModels()
    /**
     * Shown on the first wait in connectDevice and on the first Fire TV retry, and dismissed in
     * onDestroy.
     */
    @JvmField var progressDialog: ProgressDialogBuilder? = null

    lateinit var deviceAdapter: DeviceListAdapter

    /**
     * Upper bound on the attempt count that connectDevice compares against; once the count reaches
     * it, the device is connected with whatever services it has.
     */
    private val attemptLimit = 20

    /**
     * Starts Android TV pairing by loading the shared AndroidTVPairing instance with host, port,
     * context, log prefix, a progress dialog and a network thread, then runs KeyStoreSetupTask on
     * it.
     */
    fun connectAndroidTv(connectableDevice: ConnectableDevice) {
        val port: Int
        // The port comes from the matching AndroidTV2 or AndroidTV service description and falls
        // back to 6466 when that service or its port is missing.
        if (DeviceSupport.isAndroidTv2(connectableDevice)) {
            port =
                connectableDevice.getServiceByName("AndroidTV2")?.serviceDescription?.port
                    ?: 6466
        } else {
            port =
                connectableDevice.getServiceByName("AndroidTV")?.serviceDescription?.port
                    ?: 6466
        }
        val isAndroidTV2 = DeviceSupport.isAndroidTv2(connectableDevice)
        val remote = AndroidTVPairing.getInstance()
        val networkHost = connectableDevice.ipAddress
        remote.context = this
        remote.host = networkHost
        var i = port
        // An announced 6465 is replaced by 6466, so the pairing instance never gets 6465; any
        // other port passes through unchanged.
        if (port == 6465) {
            i = 6466
        }
        remote.port = i
        remote.eventPrefix = if (isAndroidTV2) "zz_androidtv2_" else "zz_androidtv_"
        remote.connector = ProgressDialogBuilder(this).apply {
            setLabel(null)
            show()
        }
        // The thread must be started before its looper is read for the Handler, because a
        // HandlerThread has no looper until it runs.
        remote.handlerThread = HandlerThread("AndroidTVRemote.Network")
        remote.handlerThread.start()
        remote.handler = Handler(remote.handlerThread.looper)
        val connectTask = KeyStoreSetupTask(remote)
        @Suppress("DEPRECATION")
        connectTask.execute(this)
        // The holder is attached to the shared instance after the task has been launched, pairing
        // the activity with the chosen device.
        AndroidTVPairing.getInstance().deviceHolder = DeviceActivityHolder(this, connectableDevice)
    }

    /**
     * Called by the adapter with an attempt count of 0; DeviceRetryRunnable is posted again with
     * the current count while the device still only shows Chromecast, DLNA or nothing. The attempt
     * count is passed to DeviceRetryRunnable as is.
     */
    fun connectDevice(i: Int, connectableDevice: ConnectableDevice) {
        // Wait until the device exposes a service that can be controlled
        if ((connectableDevice.connectedServiceNames?.lowercase() ?: "").let {
                // The whole lowercased service string must equal one of these values, so a device
                // reporting "DLNA" waits while one reporting "DLNA, Roku" goes ahead. Garralia,
                // Android TV and Sony devices never wait.
                it == "chromecast" || it == "dlna" || it.isEmpty()
            } && !DeviceSupport.isGarralia(connectableDevice) && !DeviceSupport.isAndroidTv(
                connectableDevice
            ) && !DeviceSupport.isSony(connectableDevice)
            && i < attemptLimit
        ) {
            // The dialog is created only on the first attempt, so repeated retries do not stack
            // dialogs.
            if (i == 0 && !isDestroyed && !isFinishing) {
                progressDialog = ProgressDialogBuilder(this).apply {
                    setLabel(null)
                    show()
                }
            }
            Handler(Looper.getMainLooper()).postDelayed(
                DeviceRetryRunnable(
                    this, connectableDevice, i, 0
                ), 1000
            )
            return
        }
        // Only a call that went through at least one wait posts this runnable; a device usable on
        // the first tap skips it.
        if (i > 0 && !isDestroyed && !isFinishing) {
            Handler(Looper.getMainLooper()).post(
                ListDeviceRunnable(this, 2)
            )
        }
        // Garralia path: without an IP address the handler is told of failure at once; otherwise a
        // saved token for that IP leads to checkPairing, and no token leads to requestPairing.
        if (DeviceSupport.isGarralia(connectableDevice)) {
            val onResult = ListDeviceConnectHandler(this, connectableDevice)
            if (connectableDevice.ipAddress == null) {
                onResult.invoke(false, null)
            } else {
                val ipAddress = connectableDevice.ipAddress
                if (ipAddress != null) {
                    logEvent("zz_garralia_request_connect")
                    GarraliaRemote.progressDialog = ProgressDialogBuilder(this).apply {
                        setLabel(null)
                        show()
                    }
                    // Use the port announced by the Garralia service, if any
                    var port = 7345
                    // The default stays 7345 unless a service named Garralia announces port 7354
                    // or 9000, in which case the first such port is used.
                    for (service in connectableDevice.services) {
                        if ((service.serviceDescription.port == 7354 || service.serviceDescription.port == 9000)
                            && service.serviceName == "Garralia"
                        ) {
                            port = service.serviceDescription.port
                            break
                        }
                    }
                    GarraliaRemote.pairingClient = RetrofitClient("https://$ipAddress:$port/")
                    // Tokens are stored per IP address, so the same TV at a new address is treated
                    // as never paired. The !! throws if the store instance is null.
                    GarraliaRemote.authToken = PreferenceStore.instance!!.garraliaConnectedTokens.get(ipAddress)
                    if (GarraliaRemote.authToken != null) {
                        logEvent("zz_garralia_check_has_been_paired")
                        val authToken = GarraliaRemote.authToken!!
                        val pairedCallback = VizioPairedCallback(this, ipAddress, onResult)
                        // Both pairing calls run in a new Main-dispatcher scope and return right
                        // away; the outcome reaches onResult through the callback.
                        CoroutineScope(Dispatchers.Main).launch {
                            GarraliaRemote.checkPairing(authToken, pairedCallback)
                        }
                        return
                    }
                    CoroutineScope(Dispatchers.Main).launch {
                        GarraliaRemote.requestPairing(this@ListDeviceActivity, ipAddress, onResult)
                    }
                    return
                }
            }
        } else if (DeviceSupport.isSony(connectableDevice)) {
            // Sony path: the HTTP client for the TV's address and a progress dialog are stored in
            // AppLinks before connect is called with a session value.
            val onResult = ListDeviceConnectHandler(connectableDevice, this)
            if (connectableDevice.ipAddress == null) {
                onResult.invoke(false, null)
            } else {
                val ipAddress = connectableDevice.ipAddress
                if (ipAddress != null) {
                    AppLinks.client = SonyApiClient("http://$ipAddress/")
                    logEvent("zz_sony_request_connect")
                    AppLinks.deviceConnection = ProgressDialogBuilder(this).apply {
                        setLabel(null)
                        show()
                    }
                    // A value already registered for this IP is reused; otherwise a new one is
                    // made from SecureRandom's nextInt, for example a value of -170 becomes the
                    // string "-170".
                    var session: String? = PreferenceStore.instance!!.sonyRegisteredIds.get(ipAddress)
                    if (session != null) {
                        logEvent("zz_sony_request_old_session")
                    } else {
                        session = SecureRandom().nextInt().toString()
                    }
                    AppLinks.sessionId = session
                    AppLinks.connect(ipAddress, null, PairingResultHandler(this, ipAddress, onResult))
                }
            }
        } else if (DeviceSupport.isAndroidTv(connectableDevice)) {
            connectAndroidTv(connectableDevice)
        } else if (DeviceSupport.isFireTv(connectableDevice)) {
            connectFireTvRemote(0, connectableDevice)
        } else {
            connectGenericDevice(connectableDevice)
        }
    }

    // AMAZON FIRE TV CONNECTION

    fun connectFireTvRemote(retryCount: Int, connectableDevice: ConnectableDevice) {
        // Check if the device is online
        var mConnectableDevice: ConnectableDevice? = connectableDevice
        val discoveryManager = DiscoveryManager.getInstance()
        for (device in discoveryManager.compatibleDevices.values) {
            if ((device.connectedServiceNames ?: "").lowercase(Locale.getDefault()).contains("firetv")) {
                if (device.friendlyName == connectableDevice.friendlyName) {
                    mConnectableDevice = device
                    break
                }
            }
        }

        // Try to connect online
        if (mConnectableDevice === connectableDevice && retryCount < 3) {
            if (retryCount == 0) {
                progressDialog = ProgressDialogBuilder(this).apply {
                    setLabel(null)
                    show()
                }
            }
            Handler(Looper.getMainLooper()).postDelayed(
                DeviceRetryRunnable(
                    this, connectableDevice, retryCount, 1
                ), 1500
            )
            return
        }

        if (retryCount > 0 && !isDestroyed) {
            Handler(Looper.getMainLooper()).post(
                ListDeviceRunnable(this, 3)
            )
        }

        // Try to pair
        val onFireTvResult: (Boolean, Throwable?) -> Unit = { isSuccess, _ ->
            if (isSuccess) {
                mConnectableDevice?.let { connectGenericDevice(it) }
            }
        }
        val ipAddress = connectableDevice.ipAddress
        if (ipAddress != null) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Plain-HTTP client on port 8009 for the launch call; all four timeouts are 60 seconds
            // and full bodies are logged.
            val launchClient = OkHttpClient.Builder()
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor(1))
                .addInterceptor(loggingInterceptor)
                .build()
            FireTvRemoteManager.launchTurnstileApi = Retrofit.Builder()
                .baseUrl("http://$ipAddress:8009/")
                .client(launchClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LaunchTurnstileAPI::class.java)

            // The device serves its remote API over TLS with its own certificate
            val trustManagers = arrayOf<TrustManager>(TrustAllManager(1))
            // This SSLContext and the same trust manager go into the client for the HTTPS remote
            // API on port 8080.
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val socketFactory = sslContext.socketFactory
            val remoteLoggingInterceptor = HttpLoggingInterceptor()
            remoteLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            val remoteClient = OkHttpClient.Builder()
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager)
                .addInterceptor(RequestInterceptor(0))
                .addInterceptor(remoteLoggingInterceptor)
                .build()
            FireTvRemoteManager.remoteApi = Retrofit.Builder()
                .baseUrl("https://$ipAddress:8080/")
                .client(remoteClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FireTVRemoteAPI::class.java)
            // This dialog is dismissed by onEvent when PinVerificationFinishedEvent arrives, which
            // needs the activity to be registered with EventBus.
            FireTvRemoteManager.pairingDialog = ProgressDialogBuilder(this).apply {
                setLabel(null)
                show()
            }
            // SupervisorJob keeps a failure in one child from cancelling the scope; the pairing
            // result comes back through onFireTvResult.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                launchTurnstile(this@ListDeviceActivity, ipAddress, onFireTvResult)
            }
        }
    }

    /**
     * Final step for every device type: makes the device current in CastManager, starts its
     * connection with PIN pairing, prepares platform-specific control channels, saves the control
     * type and closes the list.
     */
    fun connectGenericDevice(connectableDevice: ConnectableDevice) {
        CastManager.device = connectableDevice
        connectableDevice.addListener(CastManager.deviceListener)
        CastManager.device?.setPairingType(DeviceService.PairingType.PIN_CODE)
        CastManager.device?.connect()
        // Media control and session are cleared so nothing from a previously chosen device stays
        // in use with the new one.
        CastManager.mediaControl = null
        CastManager.session = null
        CastManager.volumeListener?.invoke()
        if (CastManager.isNetcastDevice()) {
            val ipAddress = CastManager.device?.ipAddress
            if (ipAddress != null) {
                // A text-converter Retrofit client on port 8060 and a session over it are stored
                // in RemoteController before the HOME key is sent. With no IP address the key
                // still goes through whatever client was stored before.
                RemoteController.client = Retrofit.Builder().baseUrl("http://$ipAddress:8060/").addConverterFactory(ScalarsConverterFactory.create()).build().create(RokuService::class.java)
                RemoteController.session = RemoteSession(RemoteController.client!!)
            }
            RemoteController.sendKey(RemoteKey.HOME)
        }
        if (CastManager.trackSamsungDevice()) {
            val ipAddress = CastManager.device?.ipAddress
            if (ipAddress != null) {
                // The token saved for this IP is used when present, else a fixed default string.
                val token = PreferenceStore.instance!!.ssConnectedTokens.get(ipAddress) ?: "12345678"
                SamsungRemoteCommands.socketClient = SamsungSocketClient(
                    URI("wss://$ipAddress:8002/api/v2/channels/samsung.remote.control?name=VFYgUmVtb3Rl&token=$token")
                )
                // The socket factory is set before connect is called below; if building it throws,
                // the error is only printed and the connect is still tried.
                try {
                    val trustManager = TrustAllManager(3)
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                    val socketFactory = sslContext.socketFactory
                    SamsungRemoteCommands.socketClient?.setSocketFactory(socketFactory)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val webSocket = SamsungRemoteCommands.socketClient
                // connect is called only on a client that is not already open.
                if (webSocket != null && !webSocket.isOpen) {
                    SamsungRemoteCommands.socketClient?.connect()
                }
            }
        }
        val prefs = m_2.f()!!
        // Stores 1 for touch control and 0 otherwise under "type_control", before RemoteEvent is
        // posted.
        prefs.putValue(if (CastManager.isTouchControl()) 1 else 0, "type_control")
        EventBus.getDefault().post(RemoteEvent())
        // The result is set before finish so the caller receives RESULT_OK; the slide-down
        // transition is applied after finishing.
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    // CALLBACKS

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = RemoteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        bannerContainer = binding.bannerContainer

        // Setup views
        val devices = arrayListOf<ConnectableDevice>()
        val discoveryManager = DiscoveryManager.getInstance()
        for (device in discoveryManager.compatibleDevices.values) {
            // Fire TV entries are left out here and in onDeviceAdded, so the list never shows
            // them.
            if (!(device.connectedServiceNames ?: "").lowercase(Locale.getDefault()).contains("firetv")) {
                devices.add(device)
            }
        }

        // Check if any devices are found
        viewModel.isListEmpty.value = devices.isEmpty()
        if (devices.isNotEmpty()) {
            logEvent("zz_device_found")
        }

        // Every tap enters connectDevice with the attempt count at 0.
        deviceAdapter = DeviceListAdapter(
            devices,
            ::connectDevice
        )

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = deviceAdapter

        // The close button returns RESULT_CANCELED with the same slide-down transition used after
        // a successful connect.
        binding.actionButton.setOnClickListener { setResult(RESULT_CANCELED); finish(); overridePendingTransition(R.anim.stay, R.anim.slide_down) }

        // ===========
        // SDK
        // ===========
        DiscoveryManager.getInstance().addListener(this)
        // Runs ListDeviceRunnable in mode 0 once, 15 seconds after creation.
        Handler(Looper.getMainLooper()).postDelayed(
            ListDeviceRunnable(this, 0), 15_000
        )
    }

    /**
     * Removing the listener stops discovery callbacks from touching this adapter after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        DiscoveryManager.getInstance().removeListener(this)
        progressDialog?.dismiss()
    }

    /**
     * Registration lasts only from onStart to onStop, so onEvent is missed while the activity is
     * stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** The Fire TV's PIN check is over, right or wrong: its pairing HUD goes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PinVerificationFinishedEvent) {
        FireTvRemoteManager.pairingDialog?.dismiss()
    }

    /**
     * The list change runs on the UI thread through Util.runOnUI; the event logging below runs on
     * the calling thread. A device already in the list is not added twice.
     */
    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        Util.runOnUI {
            // A new device joins the list unless it is a Fire TV entry (those are reached through
            // the DIAL entry of the same TV) or already listed.
            if (!(device.connectedServiceNames ?: "").lowercase(Locale.getDefault()).contains("firetv")
                && !deviceAdapter.items.contains(device)
            ) {
                (deviceAdapter.items as MutableList<ConnectableDevice>).add(device)
                // The item was appended, so the inserted position is the last index.
                deviceAdapter.notifyItemInserted(deviceAdapter.items.size - 1)
            }
            viewModel.isListEmpty.value = deviceAdapter.itemCount == 0
        }

        logEvent("zz_device_found")

        // The !! throws if isSearchTooSlow has no value.
        if (viewModel.isSearchTooSlow.value!!) {
            logEvent("zz_device_found_too_slow")
        }
    }

    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        // Removal is done by DeviceRemoveRunnable on the UI thread.
        Util.runOnUI(DeviceRemoveRunnable(device, this))
    }

    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
        // An update goes through a DeviceRemoveRunnable built with a mode argument of 0, also on
        // the UI thread.
        Util.runOnUI(DeviceRemoveRunnable(this, device, 0))
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
        // A discovery failure runs ListDeviceRunnable in mode 1 on the UI thread.
        Util.runOnUI(ListDeviceRunnable(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The banner is loaded again each time the activity resumes.
        loadAdaptiveBanner()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
