package solmenia.app.tvremote.ui.activity

import webos.ThreeDToggleListener
import webos.MuteToggleListener
import webos.ExternalInputListener
import webos.WebOSRemote
import helper.RemoteConfigHelper
import helper.HawkUtils
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.connectsdk.core.ExternalInputInfo
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.CastDiscoveryProvider
import com.connectsdk.discovery.provider.FireTVDiscoveryProvider
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider
import com.connectsdk.service.AndroidService
import com.connectsdk.service.CastService
import com.connectsdk.service.DIALService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.FireTVService
import com.connectsdk.service.NewAndroidService
import com.connectsdk.service.RokuService
import com.connectsdk.service.VizioService
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.VolumeControl
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.anymote.RemoteProto
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.helper.NDKNativeKeyHelper
import solmenia.app.tvremote.helper.admob.AppOpenManager
import solmenia.app.tvremote.model.MediaItem
import solmenia.app.tvremote.model.SsApp
import solmenia.app.tvremote.model.GarraliaApp
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment
import java.util.Locale
import java.util.Timer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.remote.universal.wifiremote.R
import app.ads.AdManager
import app.ads.ConsentManager
import app.tvremote.upgrade.CastPermissionActivity
import app.cast.CastManager
import app.ui.binding.MainBinding
import app.ui.input.KeyboardInputDialogFragment
import app.core.PhotoViewHolder
import app.tvremote.upgrade.EditorActionListener
import app.tvremote.upgrade.MainActivityDialogHandler
import dialog.ExitConfirmDialog
import events.PairingSuccessEvent
import events.DisconnectedEvent
import events.RemoteEvent
import host.RemoteHost
import extensions.isFireTv
import extensions.isMediaOnly
import app.pairing.ui.FireTvRemoteManager
import app.pairing.ui.openAppCommand
import app.util.PreferenceStore
import app.util.ReviewRequestListener
import helper.PremiumHelper
import app.util.ConnectionState
import keys.RemoteKey
import keys.DpadKey
import remote.KeyAction2
import remote.KeyCodeNames
import app.remote.pairing.KeyCommand
import app.notification.StartCommand
import app.notification.StopCommand
import mirroring.MirrorState
import app.remote.pairing.AndroidTVPairing
import app.network2.SonyApiClient
import app.remote.control.RemoteCommandSender
import review.ReviewHelper
import samsung.remote.SamsungRemoteCommands
import app.streaming.ImageStreamingHandler
import app.viewmodel.MainViewModel
import app.pairing.GarraliaRemote
import app.remote.control.ExternalInputListCallback
import app.remote.control.ToggleMuteCallback
import app.remote.control.Toggle3DCallback

class MainActivity : CastPermissionActivity(), RemoteHost {
    /**
     * Guards initAds: both the consent callback and the direct check at the end of the consent
     * setup in onCreate may call it, and getAndSet lets only the first caller initialize MobileAds
     * and load ads.
     */
    private val adsInitialized = AtomicBoolean(false)
    /**
     * Assigned in onCreate before either path that calls canRequestAds can run, so the lateinit is
     * filled before it is read.
     */
    private lateinit var googleMobileAdsConsentManager: ConsentManager
    /**
     * Must be assigned before initAds runs, because initAds calls loadAd on it; onCreate builds it
     * just ahead of the consent setup for that reason.
     */
    private lateinit var appOpenManager: AppOpenManager
    /**
     * Held through ViewModelProvider, so the flags onResume reads (isFirstOpen, skipAdOnResume,
     * openMode, pendingNavigation) outlive a configuration change of this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    /**
     * Cached by onCreateOptionsMenu when main_menu is inflated; they keep their last values while
     * the view_pager menu is shown instead.
     */
    private var menuConnect: MenuItem? = null
    private var menuUpgrade: MenuItem? = null
    private var menuKeyboard: MenuItem? = null
    private var menuMic: MenuItem? = null
    /**
     * Built in onCreate, shown through CastManager.statusListener and dismissed by the
     * PairingSuccessEvent handler.
     */
    private var waitAllowanceDialog: AlertDialog? = null
    private var pairingDialog: AlertDialog? = null
    /**
     * Public field so code outside this class can reach the pairing-code dialog that onCreate
     * builds and CastManager.pairingCodeListener shows.
     */
    @JvmField
    var pairingCodeDialog: AlertDialog? = null
    /**
     * True from the end of onResume until onPause; other code can read it to tell whether this
     * screen is in the foreground.
     */
    var isActive = false
    /**
     * stopMirroring cancels it and clears it to null; a later stopMirroring with no timer set just
     * skips the cancel.
     */
    private var timer: Timer? = null
    /**
     * startMirroring reads isActive on it: an active state turns the mirror button into a stop.
     */
    var mirrorState: MirrorState? = null
    // The mirroring controller's names for CastPermissionActivity's grant launcher, its dialog and
    // its pending flag.
    val mProjectionLauncher get() = permissionLauncher
    var permissionDialog: com.afollestad.materialdialogs.MaterialDialog?
        get() = dialog
        set(value) { dialog = value }
    var mediaProjectionPending: Boolean
        get() = castPermissionPending
        set(value) { castPermissionPending = value }
    fun showError(titleRes: Int, messageRes: Int) = showPermissionDialog(titleRes, messageRes)
    /**
     * Built when the activity object is constructed, on the port from the roku_server_port
     * resource; startMirroring and stopMirroring both stop it.
     */
    val httpServer =
        ImageStreamingHandler(RemoteApplication.instance.resources.getInteger(R.integer.roku_server_port))
    /**
     * Lazy because the NavHostFragment only exists after setContentView in onCreate; reading it
     * earlier would fail to find R.id.nav_host_fragment.
     */
    private val navController by lazy { findNavController(R.id.nav_host_fragment) }
    /**
     * Registered during construction, as activity-result launchers must be registered before the
     * activity is started; openDeviceList launches it.
     */
    private val deviceListLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A device was chosen while this screen was stopped: the connect icon and the remote
            // (which heard nothing while stopped) show it now.
            invalidateOptionsMenu()
            EventBus.getDefault().post(RemoteEvent())
        }
    }
    private lateinit var binding: MainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * onUpgradeClosed runs for every result code, so the ad manager hears about the upgrade page
     * closing even when the user backs out without buying.
     */
    private val upgradeLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
            }
            AdManager.instance?.onUpgradeClosed()
        }
    /**
     * Only a RESULT_OK result is handed on; a cancelled or failed recognition leaves everything as
     * it was.
     */
    private val voiceLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                PhotoViewHolder(0).onActivityResult(result)
            }
        }

    /**
     * Launches an app by URI through SonyApiClient. Unlike sendKeyCode, the premium gate here runs
     * for every call, not only shortcut presses.
     */
    fun launchAppUri(appUri: String) {
        vibrate()
        // Free users go to the upgrade page when remote config locks this feature
        if (!PremiumHelper.isPremiumUser()) {
            // The upgrade page opens only when requirePremium is true and allowFreeUse is false;
            // for example requirePremium true with allowFreeUse true lets a free user through. A
            // null config instance would throw here.
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        val deviceIp = CastManager.device?.ipAddress
        val prefs = HawkUtils.getPrefs()!!
        // The stored Sony registration id keyed by the device IP is used as the request token. The
        // app is launched only when the IP, the host and that token are all present. The ad and
        // menu refresh run either way.
        val token = prefs.sonyRegisteredIds[deviceIp]
        val host = SonyApiClient.host
        if (deviceIp != null && host != null && token != null) {
            // The request runs in a fresh coroutine on the main dispatcher and this method returns
            // at once, so the analytics event below records the dispatch, not a confirmed launch.
            CoroutineScope(Dispatchers.Main).launch { SonyApiClient.launchApp(host, token, appUri) }
            // take(40) keeps names within the 40-character limit Firebase Analytics sets on event
            // names; this 18-character name passes unchanged.
            RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_launch_app".take(40), Bundle())
        }
        performAction2()
    }

    /**
     * Sends one key through SonyApiClient, with the key number turned into a command by
     * KeyCodeNames.getKeyCommandData. Only shortcut presses by free users go through the premium
     * gate.
     */
    fun sendKeyCode(key: Int, isShortcut: Boolean) {
        vibrate()
        if (isShortcut && !PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        // The gate runs before the device check, so a locked shortcut opens the upgrade page even
        // when no TV is connected.
        if (CastManager.device != null) {
            val keyName = KeyCodeNames.getKeyCommandData(key)
            val host = SonyApiClient.host
            // With no SonyApiClient host the key is dropped silently, yet performAction2 still
            // runs because it sits outside this check.
            if (host != null) {
                CoroutineScope(Dispatchers.Main).launch { SonyApiClient.sendKey(host, keyName) }
                RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
            }
            performAction2()
        } else {
            openDeviceList()
        }
    }

    /**
     * Sends an app launch as a Samsung channel event. No device check is made here: the message
     * goes to SamsungRemoteCommands whatever CastManager.device holds.
     */
    fun launchSsApp(app: SsApp) {
        vibrate()
        if (!PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        val params = HashMap<String, Any?>()
        // appType 2 picks a deep link and any other value a native launch; for example appType 1
        // gives "NATIVE_LAUNCH".
        params["action_type"] =
            if (app.appType == 2) "DEEP_LINK" else "NATIVE_LAUNCH"
        params["appId"] = app.appId
        // The message nests params under "data", with the event name and the "host" target beside
        // it, and is sent on the "ms.channel.emit" method.
        val dataMap = HashMap<String, Any?>()
        dataMap["data"] = params
        dataMap["event"] = "ed.apps.launch"
        dataMap["to"] = "host"
        SamsungRemoteCommands.sendCommand(dataMap, "ms.channel.emit")
        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_launch_app".take(40), Bundle())
        performAction2()
    }

    /**
     * Sends a key as a click on the "ms.remote.control" method, with the key name taken from
     * KeyCodeNames.getRemoteKeyName.
     */
    fun sendKeyCommand(key: Int, isShortcut: Boolean) {
        vibrate()
        if (isShortcut && !PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        if (CastManager.device != null) {
            val params = hashMapOf<String, Any>("Cmd" to "Click")
            params["DataOfCmd"] = KeyCodeNames.getRemoteKeyName(key)
            params["Options"] = false
            params["TypeOfRemote"] = "SendRemoteKey"
            SamsungRemoteCommands.sendCommand(params, "ms.remote.control")
            RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
            performAction2()
        } else {
            openDeviceList()
        }
    }

    /**
     * Starts or stops screen mirroring depending on CastManager.displayMode and the current
     * mirrorState. It returns at once while isAddVideoCast is set, which onResume sets when the
     * Casts tab comes back from an upgrade page that asked to skip the ad.
     */
    fun startMirroring() {
        if (RemoteApplication.instance.isAddVideoCast) {
            return
        }
        val mediaControl = CastManager.displayMode
        // Mode 3 hands mirroring to the system's cast settings screen rather than this app's
        // service.
        if (mediaControl == 3) {
            try {
                // A device with no activity for this settings action throws on startActivity; the
                // catch turns that into a "not supported" toast.
                startActivity(Intent("android.settings.CAST_SETTINGS"))
                RemoteApplication.instance.firebaseAnalytics.logEvent("zz_start_miracast".take(40), Bundle())
            } catch (e: Exception) {
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.device_not_support),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Mode 2 may go on with no device connected; any other mode without a device opens the
            // device list, for example mode 1 with CastManager.device null.
            if (CastManager.device == null && mediaControl != 2) {
                openDeviceList()
            } else {
                // With mirroring already active the same button stops it.
                if (mirrorState != null && mirrorState!!.isActive) {
                    stopMirroring()
                } else {
                    // The start command goes to the service, then any media cast is ended with the
                    // same teardown that menu_close runs: stop listener, media server stopped and
                    // cleared, session closed and cleared, play listener dropped, image server
                    // stopped.
                    StartCommand.INSTANCE.startAppService(this)
                    CastManager.stopListener?.invoke()
                    CastManager.mediaServer?.let {
                        it.stop()
                        CastManager.mediaServer = null
                    }
                    CastManager.session?.close(null)
                    CastManager.session = null
                    CastManager.playListener = null
                    httpServer.stop()
                    // The analytics event follows displayMode: 1 logs direct mirroring and every
                    // other mode reaching this branch logs web mirroring.
                    if (CastManager.displayMode == 1) {
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_start_direct_mirror".take(40), Bundle())
                    } else {
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_start_web_mirror".take(40), Bundle())
                    }
                }
            }
        }
    }

    /** Stops mirroring: the service, the Roku's image server and the timer (also the mirror screen's Stop). */
    fun stopMirroring() {
        // The stop command is sent through the app service, as startMirroring sends the start
        // command.
        StopCommand.INSTANCE.startAppService(this)
        httpServer.stop()
        timer?.cancel()
        timer = null
        Handler(Looper.getMainLooper()).postDelayed({
        }, 500)
    }

    fun launchGarraliaApp(app: GarraliaApp) {
        vibrate()
        if (!PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        // The launch is sent only while a Garralia pairing client exists, but the analytics event and
        // performAction2 run regardless.
        if (GarraliaRemote.pairingClient != null) {
            // The launch runs in a fresh main-dispatcher coroutine, so this method returns before
            // GarraliaRemote.launchApp finishes.
            CoroutineScope(Dispatchers.Main).launch { GarraliaRemote.launchApp(app) }
        }
        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_launch_app".take(40), Bundle())
        performAction2()
    }

    /**
     * Sends a D-pad key's code through GarraliaRemote; unlike launchGarraliaApp it does not check
     * for a pairing client first.
     */
    fun sendKey(key: DpadKey, isShortcut: Boolean) {
        vibrate()
        if (isShortcut && !PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        if (CastManager.device != null) {
            GarraliaRemote.sendKey(key.code)
            performAction2()
        } else {
            openDeviceList()
        }
    }

    /**
     * Opens speech recognition for the connected TV. The device check comes before the premium
     * gate, then an ad is shown and recognition starts in the ad's completion block; if
     * AdManager.instance is null the safe call skips the block and recognition does not start.
     */
    fun startVoiceSearch() {
        vibrate()
        if (CastManager.device != null) {
            if (!PremiumHelper.isPremiumUser()) {
                val config = RemoteConfigHelper.getInstance()!!
                if (config.requirePremium && !config.allowFreeUse) {
                    openUpgradePage(false)
                    return
                }
            }
            AdManager.instance?.show(this, true) {
                startSpeechRecognition()
            }
        } else {
            openDeviceList()
        }
    }

    /**
     * Opens one of three upgrade screens, chosen by remote config, either for a result (so
     * openMode is recorded and onUpgradeClosed runs on return) or as a plain start.
     */
    fun openUpgradePage(
        isForResult: Boolean,
        openMode: Int = 6,
        isEnjoyApp: Boolean = true
    ) {
        val upgradeIntent: Intent
        val config = RemoteConfigHelper.getInstance()!!
        // upgradeType 1 picks the options screen, 2 the switch screen, and any other value the
        // default screen; for example 0 opens UpgradePremiumActivity.
        when (config.upgradeType) {
            1L -> {
                upgradeIntent = Intent(this@MainActivity, UpgradePremiumOptionsActivity::class.java)
            }

            2L -> {
                upgradeIntent = Intent(this@MainActivity, UpgradePremiumSwitchActivity::class.java)
            }

            else -> {
                upgradeIntent = Intent(this@MainActivity, UpgradePremiumActivity::class.java)
            }
        }
        if (isForResult) {
            // skipAdOnResume becomes isEnjoyApp && !allowFreeUse: with isEnjoyApp true and
            // allowFreeUse false it is true, so the next onResume shows no ad and then clears the
            // flag.
            viewModel.skipAdOnResume = if (isEnjoyApp) !RemoteConfigHelper.getInstance()!!.allowFreeUse else false
            viewModel.openMode = openMode
            upgradeLauncher.launch(upgradeIntent)
        } else {
            viewModel.skipAdOnResume = if (isEnjoyApp) !RemoteConfigHelper.getInstance()!!.allowFreeUse else false
            startActivity(upgradeIntent)
        }
        // The slide-up transition applies to both launch paths.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /** The Drive screen's name for showPage (openDeviceList with the defaults in [defaults]): no TV yet. */
    fun openUpgradePage(defaults: Int) = showPage(this, defaults)

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Runs one of the companion's settings actions, 1 to 5; any other value does nothing.
     */
    fun performAction(action: Int) {
        when (action) {
            UPGRADE_ACTION -> openUpgradePage(false)
            RESTORE_PURCHASE_ACTION -> billingClientLifecycle.queryPurchases(true)
            SHARE_ACTION -> {
                // If the package lookup fails the name stays empty, and the shared link ends in
                // "id=" with nothing after it.
                var packageName = ""
                try {
                    // API 33 and later take PackageInfoFlags; earlier versions use the int-flag
                    // overload, which is deprecated on newer ones.
                    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageName =
                            packageManager.getPackageInfo(
                                getPackageName(),
                                PackageManager.PackageInfoFlags.of(0)
                            ).packageName
                    } else {
                        @Suppress("DEPRECATION")
                        packageName =
                            packageManager.getPackageInfo(
                                getPackageName(),
                                0
                            ).packageName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val share = Intent()
                share.setAction(Intent.ACTION_SEND)
                // The first placeholder takes the app name and the second the store link built
                // from the package name.
                val body = String.format(
                    "The best %1\$s app!\n\nDownload at: %2\$s",
                    getResources().getString(R.string.app_name),
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
                share.putExtra(Intent.EXTRA_TEXT, body)
                share.setType("text/plain")
                startActivity(Intent.createChooser(share, "Share to..."))
            }

            CONTACT_DEVELOPER_ACTION -> {
                val i = Intent(Intent.ACTION_SENDTO)
                i.setData(Uri.parse("mailto:"))
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.email)))
                i.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.subject_email)
                )
                val country: String
                // API 24 and later read the first entry of the locale list, with a fixed fallback
                // when the list is empty; earlier versions read the single deprecated locale.
                if (SDK_INT >= 24) {
                    country = if (resources.configuration.locales.isEmpty) {
                        "England"
                    } else {
                        resources.configuration.locales[0].displayCountry
                    }
                } else {
                    @Suppress("DEPRECATION")
                    country = resources.configuration.locale.displayCountry
                }
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The model alone is used when it already starts with the manufacturer, compared
                // in lower case; for example manufacturer "maker" with model "Maker Z5" gives
                // "Maker Z5", and with model "Z5" gives "Maker Z5".
                val deviceName =
                    if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
                        model.replaceFirstChar { it.uppercase() }
                    } else {
                        manufacturer.replaceFirstChar { it.uppercase() } + " " + model
                    }
                i.putExtra(
                    Intent.EXTRA_TEXT,
                    resources.getString(R.string.body_email, deviceName, SDK_INT, country, "1.4.3")
                )
                // With no app able to handle a mailto intent the chooser launch throws, and the
                // user gets a toast instead.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        this@MainActivity,
                        "There is no email client installed.", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            SHOW_RATE_DIALOG_ACTION -> {
                var packageName = ""
                try {
                    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageName =
                            packageManager.getPackageInfo(
                                getPackageName(),
                                PackageManager.PackageInfoFlags.of(0)
                            ).packageName
                    } else {
                        @Suppress("DEPRECATION")
                        packageName =
                            packageManager.getPackageInfo(getPackageName(), 0).packageName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // The store app's market link is tried first; if no app handles it the exception
                // leads to the web store link, whose own launch is not guarded.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Read-only access to the lazy nav controller for fragments and helpers outside this class.
     */
    val navControllerMain: NavController
        get() = navController

    val viewModelMain: MainViewModel
        get() = viewModel

    /**
     * Starts the ads SDK and loads the app-open ad, the AdManager ad and the adaptive banner;
     * getAndSet returns the old value, so only the first caller sees false and goes on.
     */
    fun initAds() {
        val isAdsInitializeCalled = adsInitialized.getAndSet(true)
        if (isAdsInitializeCalled) {
            return
        }

        MobileAds.initialize(applicationContext)
        appOpenManager.loadAd()
        AdManager.instance?.loadAd()
        loadAdaptiveBanner()
    }

    /**
     * The Drive screen gets the first chance to handle the up arrow; only when it is not showing
     * or returns false does the nav controller go up, then the superclass.
     */
    override fun onSupportNavigateUp(): Boolean {
        // The visible screen is the first child of the NavHostFragment's child manager;
        // onBackPressed, onCreateOptionsMenu and onResume find it the same way.
        val fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull()
        val driveFragment = fragment as? GoogleDriveFragment
        if (driveFragment == null || !driveFragment.handleBackPressed()) {
            if (navControllerMain.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Back on the Drive screen is left to that screen and falls through to the normal back only
     * when it declines. Elsewhere, a free user on the remote screen with more than one ad in
     * AdManager's list sees the exit confirmation, and the activity closes only when they confirm.
     */
    override fun onBackPressed() {
        val fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull()
        if (fragment is GoogleDriveFragment) {
            if (fragment.handleBackPressed()) {
                return
            }
        } else {
            try {
                val adManager = AdManager.instance
                val premiumHelper = PremiumHelper.getInstance()
                // For example mAdList with one entry, or a premium user, takes the plain
                // super.onBackPressed below; any exception here falls to the final super call
                // after the catch.
                if (adManager != null && premiumHelper != null
                    && adManager.mAdList.size > 1 && !premiumHelper.isPremium()
                ) {
                    if (!premiumHelper.isPremium() && fragment is RemoteFragment) {
                        RemoteApplication.instance.firebaseAnalytics.logEvent(
                            "zz_show_native_confirm_exit".take(40),
                            Bundle()
                        )
                        // The superclass back runs inside the dialog's callback, so cancelling the
                        // dialog keeps the activity open.
                        ExitConfirmDialog.show(this@MainActivity) {
                            super.onBackPressed()
                        }
                        return
                    }
                }
                super.onBackPressed()
                return
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // bannerContainer must be set before loadAdaptiveBanner runs from initAds or onResume.
        bannerContainer = binding.adsContainer
        billingClientLifecycle = (application as RemoteApplication).getBillingClientLifecycle()

        // A fresh start has no saved bundle and counts as a first open; after recreation the flag
        // saved in onSaveInstanceState is used, which is false once onResume has run, so the
        // device list and upgrade prompt are not repeated.
        val openFirst = savedInstanceState?.getBoolean("isFirstOpen") ?: true

        // Each service type is paired with the discovery provider that finds it: SSDP for DLNA,
        // Roku, WebOS and DIAL, dedicated providers for Fire TV and Cast, and Zeroconf for Vizio
        // and both Android services. They are registered before start() so the first scan includes
        // them.
        DiscoveryManager.getInstance().registerDeviceService(
            DLNAService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance().registerDeviceService(
            RokuService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance().registerDeviceService(
            WebOSTVService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance().registerDeviceService(
            DIALService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance().registerDeviceService(
            FireTVService::class.java,
            FireTVDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance().registerDeviceService(
            CastService::class.java,
            CastDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance().registerDeviceService(
            VizioService::class.java,
            ZeroconfDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance().registerDeviceService(
            AndroidService::class.java,
            ZeroconfDiscoveryProvider::class.java
        )
        DiscoveryManager.getInstance()
            .registerDeviceService(
                NewAndroidService::class.java,
                ZeroconfDiscoveryProvider::class.java
            )
        // Pairing level ON lets discovered services that need pairing connect with it; the pairing
        // dialogs built below are hooked to CastManager's listeners for those prompts.
        DiscoveryManager.getInstance()
            .setPairingLevel(DiscoveryManager.PairingLevel.ON)
        DiscoveryManager.getInstance().setServiceIntegration(true)
        DiscoveryManager.getInstance().start()

        val configuration = RemoteConfigHelper.getInstance()!!
        // init runs before the fetch; onFetched gets the task when it completes, whether it
        // succeeded or failed.
        configuration.init()
        val mFirebaseRemoteConfig = configuration.firebaseRemoteConfig!!
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> configuration.onFetched(task) }

        // The review flow is requested at startup and the manager kept in ReviewHelper;
        // ReviewRequestListener receives both the completion and any failure.
        val manager = ReviewManagerFactory.create(
            applicationContext
        )
        ReviewHelper.reviewManager = manager
        manager.requestReviewFlow()
            .addOnCompleteListener { ReviewRequestListener().onComplete(it) }
            .addOnFailureListener(ReviewRequestListener())

        // The class lock keeps a single AdManager per process even if two activities start
        // together; the test device list is set on MobileAds before that first AdManager is built.
        synchronized(AdManager::class.java) {
            if (AdManager.instance == null) {
                val list = ArrayList<String>()
                list.add("B3EEABB8EE11C2BE770B684D95219ECB")
                list.add("8168ACE694746021B5FC66697CFDBEE1")
                list.add("A850F1A06CEE43F13EDDE9A329CB451E")
                list.add("447D5AFFCEAD1E8DB23ADDC77BBEF44C")
                list.add("BB4B9B5D1B5B38265F8B2CCE2AEE5420")
                list.add("DDB9580798BFA6DF6D6315651B6245B1")
                list.add("AE1F71D6432A043EB2F63FCAC2B17CCE")

                val requestConfiguration = RequestConfiguration.Builder()
                    .setTestDeviceIds(list)
                    .build()
                MobileAds.setRequestConfiguration(requestConfiguration)
                AdManager.instance = AdManager(applicationContext)
            }
        }

        // Built before the consent steps below because either of them may call initAds, which
        // loads through appOpenManager.
        appOpenManager = AppOpenManager(RemoteApplication.instance)

        // Consent flow: update the consent info, show the form if it is required, then call
        // onConsentGathered; a failed update also goes to onConsentGathered, which starts ads only
        // when canRequestAds allows it.
        googleMobileAdsConsentManager = ConsentManager.getInstance(this)
        val onConsentGathered: (FormError?) -> Unit = {
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initAds()
            }
        }

        val params = ConsentRequestParameters.Builder().build()

        googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    onConsentGathered(formError)
                }
            },
            { requestConsentError -> onConsentGathered(requestConsentError) }
        )

        // Consent kept from an earlier session lets ads start now without waiting for the update;
        // if the callback then also calls initAds, the adsInitialized guard makes that call do
        // nothing.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initAds()
        }

        // Not cancellable by tapping outside; both buttons just close it.
        pairingDialog = AlertDialog.Builder(this@MainActivity)
            .setTitle(getString(R.string.pairing_with_tv))
            .setMessage(getString(R.string.please_confirm_on_tv))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok), null)
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .create()

        val input = EditText(this@MainActivity)
        input.inputType = 2
        input.requestFocus()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The OK button hides the keyboard and then reuses EditorActionListener with action id 0
        // and no key event, so tapping OK and the keyboard's done action send the code the same
        // way.
        val codeDialog = AlertDialog.Builder(this@MainActivity)
            .setTitle(getString(R.string.enter_pairing_code_on_tv))
            .setView(input)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
                // The code goes to the TV, as the keyboard's done action sends it.
                EditorActionListener(input, inputMethodManager, this@MainActivity).onEditorAction(input, 0, null)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
            }
            .create()
        pairingCodeDialog = codeDialog
        // Keeps the soft keyboard up whenever the code dialog is shown, so the user can type at
        // once.
        codeDialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        input.setOnEditorActionListener(EditorActionListener(input, inputMethodManager, this@MainActivity))
        // The listeners are installed only while this activity is not finishing, and they capture
        // this activity's dialogs.
        if (!this@MainActivity.isFinishing()) {
            CastManager.pairingListener = { pairingDialog?.show() }
            CastManager.pairingCodeListener = { pairingCodeDialog?.show() }
        }

        waitAllowanceDialog = AlertDialog.Builder(this@MainActivity)
            .setTitle(getString(R.string.wait_allowance))
            .setMessage(getString(R.string.allowance_msg))
            .setPositiveButton(getString(R.string.ok), null)
            .setCancelable(false)
            .create()

        // The waiting dialog stays up until the PairingSuccessEvent handler dismisses it or the
        // user taps OK.
        CastManager.statusListener = { waitAllowanceDialog?.show() }

        setSupportActionBar(binding.toolbar)
        val topLevelDestinations =
            setOf(
                R.id.navigation_remote, R.id.navigation_apps, R.id.navigation_casts,
                R.id.navigation_settings
            )
        // The four tabs are top-level destinations, so none of them shows an up arrow.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations)
        setupActionBarWithNavController(navControllerMain, appBarConfiguration)
        val navView = binding.navView
        navView.setupWithNavController(navControllerMain)
        // The menu depends on the visible screen (keyboard, mic and upgrade items), so it is
        // rebuilt after every destination change.
        navControllerMain.addOnDestinationChangedListener { _, _, _ -> invalidateOptionsMenu() }
        // The screens no tab names are the Casts tab's: the bar marks Casts for them, also when
        // the Casts tab brings one back.
        navControllerMain.addOnDestinationChangedListener { _, destination, _ ->
            if (navView.menu.findItem(destination.id) == null) navView.menu.findItem(R.id.navigation_casts).isChecked = true
        }

        // Also rebuilt when the view model's navigation data changes, which can switch between the
        // view_pager and main menus.
        viewModel.navigationLiveData.observe(this) { invalidateOptionsMenu() }

        // Billing changes can change premium status, which decides whether the upgrade item shows.
        billingClientLifecycle.billingLiveData.observe(this) { invalidateOptionsMenu() }

        // The server client ID comes from NDKNativeKeyHelper; a null helper instance would throw
        // here.
        val helper = NDKNativeKeyHelper.getInstance()!!
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(
                Scope("https://www.googleapis.com/auth/drive.readonly"),
                Scope("https://www.googleapis.com/auth/photoslibrary.readonly")
            )
            .requestServerAuthCode(helper.getClientID(), false)
            .build()

        val client = GoogleSignIn.getClient(this, options)
        client.silentSignIn().addOnCompleteListener { task -> viewModel.onSilentSignIn(task) }

        // First open: the device list opens without animation or the require-connect event, and
        // the upgrade prompt follows after 500 ms if the app was opened before, or 2000 ms on the
        // very first launch.
        if (openFirst) {
            this@MainActivity.openDeviceList(false, false)
            val delay = if (HawkUtils.getPrefs()!!.getValue(Boolean::class.java, "opened_app")!!) 500L else 2000L
            Handler(Looper.getMainLooper()).postDelayed({
                upgradeIfNeeded()
            }, delay)
        }

        // This read must come before the write below, which sets opened_app to true for every
        // later launch.
        if (!HawkUtils.getPrefs()!!.getValue(Boolean::class.java, "opened_app")!!) {
            RemoteApplication.instance.firebaseAnalytics.logEvent("zz_first_open_app".take(40), Bundle())
        }

        HawkUtils.getPrefs()!!.putValue(true, "opened_app")
        val event: String
        val bundle = Bundle()
        // One open event is logged per onCreate, named by premium state.
        if (PremiumHelper.isPremiumUser()) {
            event = "zz_premium_user_open_app".take(40)
        } else {
            event = "zz_free_user_open_app".take(40)
        }
        RemoteApplication.instance.firebaseAnalytics.logEvent(event, bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The LiveData value must be set before the menu is built, or this throws; while it is
        // true only the view_pager menu is shown and the cached items are not updated.
        if (viewModel.isViewPagerShowing.value!!) {
            menuInflater.inflate(R.menu.view_pager, menu)
        } else {
            menuInflater.inflate(R.menu.main_menu, menu)

            menuConnect = menu.findItem(R.id.menu_connect)
            menuUpgrade = menu.findItem(R.id.menu_upgrade)
            menuKeyboard = menu.findItem(R.id.menu_keyboard)
            menuMic = menu.findItem(R.id.menu_mic)

            // The connect icon shows the connected or empty cast image by whether
            // CastManager.device is set.
            val isConnected = CastManager.device != null
            menuConnect?.setIcon(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    if (isConnected) R.mipmap.ic_cast_connected else R.mipmap.ic_cast_empty
                )
            )
            val fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                ?.childFragmentManager?.fragments?.firstOrNull()
            if (fragment is RemoteFragment) {
                // On the remote screen keyboard and mic show only with a connected device that is
                // not media-only and while not browsing; the ?: true case only arises when the
                // device is null, and then the device check makes it false.
                menuKeyboard?.isVisible = (CastManager.device?.let { !it.isMediaOnly() } ?: true)
                        && !CastManager.isBrowsing && CastManager.device != null

                menuMic?.isVisible = (CastManager.device?.let { !it.isMediaOnly() } ?: true)
                        && !CastManager.isBrowsing && CastManager.device != null

                // Without an upgrade item in the inflated menu the method stops here and still
                // reports the menu as shown.
                val upgradeItem = menuUpgrade ?: return true

                // On the remote screen a free user sees the upgrade item only with no device, a
                // media-only device or while browsing; for example a connected regular TV with
                // browsing off hides it. On other screens it depends on premium status alone.
                upgradeItem.isVisible = !PremiumHelper.isPremiumUser()
                        && ((CastManager.device?.isMediaOnly() ?: false)
                        || CastManager.device == null || CastManager.isBrowsing)
            } else {
                menuKeyboard?.isVisible = false
                menuMic?.isVisible = false

                val upgradeItem = menuUpgrade ?: return true

                upgradeItem.isVisible = !PremiumHelper.isPremiumUser()
            }
        }
        return true
    }

    /**
     * The cache directory is removed each time the activity is destroyed, also on recreation, and
     * discovery is stopped until the next onCreate starts it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        cacheDir.deleteRecursively()

        DiscoveryManager.getInstance().stop()
    }

    /** The TV was dropped (disconnect dialog, lost or failed connection): icon and remote follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DisconnectedEvent) {
        invalidateOptionsMenu()
        EventBus.getDefault().post(RemoteEvent())
    }

    /**
     * Closes the "wait for allowance" dialog once pairing succeeds; it runs on the main thread and
     * only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PairingSuccessEvent) {
        if (this.waitAllowanceDialog != null && this.waitAllowanceDialog!!.isShowing()) {
            this.waitAllowanceDialog!!.dismiss()
        }
    }

    /**
     * Handles the toolbar items; connect toggles between a disconnect confirmation and the device
     * list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.menu_connect -> {
                val connectableDevice = CastManager.device
                if (connectableDevice != null && !this.isFinishing) {
                    val onDisconnect = {
                        CastManager.disconnect()
                        invalidateOptionsMenu()
                    }
                    val alertDialogBuilder = AlertDialog.Builder(this@MainActivity)
                    val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dialogView = layoutInflater.inflate(R.layout.dialog_disconnect, null)
                    val tvMsg = dialogView.findViewById<TextView>(R.id.textview_msg)
                    // The friendly name is preferred, with the model name when it is null.
                    val deviceName = connectableDevice.friendlyName ?: connectableDevice.modelName
                    tvMsg.text = getString(R.string.disconnecting_msg, deviceName)

                    alertDialogBuilder.setView(dialogView)

                    alertDialogBuilder.setCancelable(true)
                    alertDialogBuilder.setPositiveButton(
                        getString(R.string.disconnect)
                    ) { _, _ -> onDisconnect() }
                    alertDialogBuilder.setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                    alertDialogBuilder.create().show()
                    return true
                }
                // Opening the list from the connect icon skips the require-connect analytics
                // event.
                openDeviceList(showRequireConnect = false)
                return true
            }

            // The keyboard and mic cases fall out of the when to the return true below after
            // logging their tap.
            R.id.menu_keyboard -> {
                this@MainActivity.openKeyboard()
                RemoteApplication.instance.firebaseAnalytics.logEvent("zz_tap_keyboard".take(40), Bundle())
            }

            R.id.menu_mic -> {
                this@MainActivity.startVoiceSearch()
                RemoteApplication.instance.firebaseAnalytics.logEvent("zz_tap_voice".take(40), Bundle())
            }

            R.id.menu_upgrade -> {
                this@MainActivity.openUpgradePage(false)
                return true
            }

            // Calls the superclass back directly, so the exit confirmation in this class's
            // onBackPressed is skipped, then ends any media cast with the same teardown
            // startMirroring uses.
            R.id.menu_close -> {
                super.onBackPressed()
                CastManager.stopListener?.invoke()
                CastManager.mediaServer?.let {
                    it.stop()
                    CastManager.mediaServer = null
                }
                CastManager.session?.close(null)
                CastManager.session = null
                CastManager.playListener = null
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Cleared here so other code can tell the screen is no longer in front.
     */
    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * Applies the view-model flags left by the previous step (upgrade page, first open, pending
     * navigation) for this one resume, then clears them at the end.
     */
    override fun onResume() {
        super.onResume()
        // openMode 1, 2 and 3 open the mirror, YouTube and online image screens; any other mode
        // navigates nowhere.
        if (viewModel.pendingNavigation) {
            when (viewModel.openMode) {
                1 -> navControllerMain.navigate(R.id.screen_mirror_fragment)
                2 -> navControllerMain.navigate(R.id.youtube_fragment)
                3 -> navControllerMain.navigate(R.id.image_online_fragment)
            }
        }
        // An ad is shown only after the first resume, when skipAdOnResume is false and
        // isAddVideoCast is not set; for example returning from an upgrade page that set
        // skipAdOnResume shows none.
        if (!viewModel.isFirstOpen && !viewModel.skipAdOnResume) {
            if (!RemoteApplication.instance.isAddVideoCast) {
                AdManager.instance?.show(this, false, null)
            }
        }

        // isAddVideoCast is read above before this update, so the new value takes effect from the
        // next resume or mirroring request.
        val fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull()
        // Leaving the Casts tab clears the flag; coming back to it with skipAdOnResume set sets
        // it, and otherwise it keeps its value.
        if (fragment !is CastsFragment) {
            RemoteApplication.instance.isAddVideoCast = false
        } else if (viewModel.skipAdOnResume) {
            RemoteApplication.instance.isAddVideoCast = true
        }
        // A connected Fire TV has its app list fetched again on every resume.
        if (CastManager.device?.isFireTv() ?: false) {
            CoroutineScope(Dispatchers.Main).launch { FireTvRemoteManager.fetchApps() }
        }
        loadAdaptiveBanner()
        isActive = true
        // Clearing these last means each flag affects only this one resume.
        viewModel.isFirstOpen = false
        viewModel.skipAdOnResume = false
        viewModel.pendingNavigation = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated activity skips the first-open steps in onCreate.
        outState.putBoolean("isFirstOpen", viewModel.isFirstOpen)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so the @Subscribe handlers hear
        // nothing while the activity is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Queues an app link as a type-3 KeyCommand carrying text on AndroidTVPairing's pending list;
     * it makes no device check, and analytics and performAction2 run after the enqueue.
     */
    fun sendAppLink(appLink: String) {
        vibrate()
        if (!PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }

        val helper = AndroidTVPairing.getInstance()
        // The add is done while holding the list's monitor, the same lock sendRemoteKeyCode takes
        // for its own commands.
        synchronized(helper.pendingMessages) {
            val applink = KeyCommand()
            applink.text = appLink
            applink.type = 3
            helper.pendingMessages.add(applink)
        }

        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_launch_app".take(40), Bundle())
        performAction2()
    }

    /**
     * Queues a key as a type-2 KeyCommand carrying the key code; without a device nothing is
     * queued and the device list opens.
     */
    fun sendRemoteKeyCode(key: RemoteProto.RemoteKeyCode, isShortcut: Boolean) {
        vibrate()
        if (isShortcut && !PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }

        if (CastManager.device != null) {
            val helper = AndroidTVPairing.getInstance()
            synchronized(helper.pendingMessages) {
                val applink = KeyCommand()
                applink.keyCode = key
                applink.type = 2
                helper.pendingMessages.add(applink)
            }

            RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
            performAction2()
        } else {
            openDeviceList()
        }
    }

    /**
     * Asks the Fire TV to open an app through openAppCommand; the request is sent only when
     * remoteApi and the client token are both set, yet performAction2 runs either way.
     */
    fun sendAppIdRequest(appId: String) {
        vibrate()
        if (!PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        if (FireTvRemoteManager.remoteApi != null) {
            val token = FireTvRemoteManager.clientToken
            if (token != null) {
                // Each call carries a fresh random request id along with the stored client token
                // and the JSON content type.
                val headers = mapOf(
                    "X-Api-Key" to "0987654321",
                    "X-Client-Token" to token,
                    "X-Amzn-Request-Id" to UUID.randomUUID().toString(),
                    "Content-Type" to "application/json; charset=utf-8"
                )
                // SupervisorJob keeps a failure in this coroutine from cancelling any other job in
                // the same scope.
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    openAppCommand(headers, appId)
                }
            }
        }
        performAction2()
    }

    /**
     * Sends key presses and releases to a Fire TV. A release does not vibrate and a press does not
     * run performAction2, so a press-release pair vibrates once on the press and shows the action
     * ad once on the release; no premium gate applies.
     */
    fun handleKeyAction(key: Int, keyActionType: KeyAction2) {
        if (keyActionType != KeyAction2.KEY_UP) {
            vibrate()
        }
        if (CastManager.device != null) {
            FireTvRemoteManager.sendKeyEvent(key, keyActionType)
            if (keyActionType != KeyAction2.KEY_DOWN) {
                performAction2()
            }
        } else if (keyActionType != KeyAction2.KEY_UP) {
            openDeviceList()
        }
    }

    /**
     * The same order as startVoiceSearch: device check, premium gate, then the ad, with the
     * keyboard dialog opened from the ad's callback, so a null AdManager.instance means no dialog.
     */
    fun openKeyboard() {
        vibrate()
        if (CastManager.device != null) {
            if (!PremiumHelper.isPremiumUser()) {
                val config = RemoteConfigHelper.getInstance()!!
                if (config.requirePremium && !config.allowFreeUse) {
                    openUpgradePage(false)
                    return
                }
            }
            // The ad is shown first; the keyboard dialog opens once it is over.
            AdManager.instance?.show(this, true) {
                KeyboardInputDialogFragment.newInstance().show(supportFragmentManager, "keyboard")
            }
        } else {
            openDeviceList()
        }
    }

    /**
     * Launches an app through the Connect SDK Launcher capability; with no device or no such
     * capability nothing is sent, but analytics and performAction2 still run.
     */
    fun launchApp(appId: String) {
        vibrate()
        if (!PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        val dv = CastManager.device
        if (dv != null) {
            val launcher = dv.getCapability(Launcher::class.java)
            launcher?.launchApp(appId, null)
        }
        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_launch_app".take(40), Bundle())
        performAction2()
    }

    // key is a 1-based index into the remote key list
    fun sendConnectSdkKey(key: Int, isShortcut: Boolean) {
        vibrate()

        if (isShortcut && !PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }

        if (CastManager.device != null) {
            if (key == 33) {
                // The same handler is called whether the list comes from the cache, from an empty
                // list, or later from the TV.
                val onInputsLoaded: (List<ExternalInputInfo>) -> Unit = { MainActivityDialogHandler(this, 0)(it) }
                val service = CastManager.device?.getCapability(WebOSTVService::class.java)
                val inputs: List<ExternalInputInfo>
                // A device without the WebOS capability gets the picker with an empty list.
                if (service == null) {
                    inputs = emptyList()
                } else {
                    // With no cached inputs the list is fetched from the TV and the method
                    // returns; the listener shows the picker later, and performAction2 does not
                    // run for this press.
                    if (WebOSRemote.externalInputs.isEmpty()) {
                        service.getExternalInputList(ExternalInputListener(onInputsLoaded))
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_get_external_input".take(40), Bundle())
                        return
                    }
                    inputs = WebOSRemote.externalInputs
                }
                onInputsLoaded(inputs)
            } else {
                // Index 32 has no branch because key 33 is caught above; keys outside 1 to 40
                // reach else, send nothing and still run performAction2.
                when (key - 1) {
                    0 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_0)
                    1 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_1)
                    2 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_2)
                    3 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_3)
                    4 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_4)
                    5 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_5)
                    6 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_6)
                    7 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_7)
                    8 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_8)
                    9 -> WebOSRemote.sendKeyCode(KeyControl.KeyCode.NUM_9)
                    10 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)?.home(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    11 -> {
                        CastManager.device?.getCapability(PowerControl::class.java)?.powerOff(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    12 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.RED, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    13 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.GREEN, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    14 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.YELLOW, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    15 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.BLUE, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    16 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.GUIDE, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    17 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)?.back(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    18 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.EXIT, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    19 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)?.up(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    20 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)?.down(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    21 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)?.right(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    22 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)?.left(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    23 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.ENTER, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    24 -> {
                        CastManager.device?.getCapability(VolumeControl::class.java)?.volumeUp(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    25 -> {
                        CastManager.device?.getCapability(VolumeControl::class.java)?.volumeDown(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    26 -> {
                        // Mute reads the current state through MuteToggleListener rather than
                        // setting a fixed mute value.
                        CastManager.device?.getCapability(VolumeControl::class.java)
                            ?.getMute(MuteToggleListener())
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    27 -> {
                        CastManager.device?.getCapability(TVControl::class.java)?.channelUp(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    28 -> {
                        CastManager.device?.getCapability(TVControl::class.java)?.channelDown(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    29 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.CHANNEL_LIST, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    30 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.DASH, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    31 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.MENU, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    33 -> {
                        CastManager.device?.getCapability(MediaControl::class.java)?.play(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    34 -> {
                        CastManager.device?.getCapability(MediaControl::class.java)?.pause(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    35 -> {
                        CastManager.device?.getCapability(MediaControl::class.java)?.stop(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    36 -> {
                        CastManager.device?.getCapability(MediaControl::class.java)?.fastForward(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    37 -> {
                        CastManager.device?.getCapability(MediaControl::class.java)?.rewind(null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    38 -> {
                        CastManager.device?.getCapability(KeyControl::class.java)
                            ?.sendKeyCode(KeyControl.KeyCode.RECORD, null)
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    39 -> {
                        // 3D likewise reads the current state through ThreeDToggleListener instead
                        // of setting it directly.
                        CastManager.device?.getCapability(TVControl::class.java)
                            ?.get3DEnabled(ThreeDToggleListener())
                        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                    }

                    else -> {}
                }
                performAction2()
            }
        } else {
            openDeviceList()
        }
    }

    /**
     * Shown after each sent command: an action ad through AdManager with an empty callback, then
     * the menu rebuilt one second later so the toolbar reflects the device state after the
     * command.
     */
    fun performAction2() {
        AdManager.instance?.showOnAction(this) { }

        Handler(Looper.getMainLooper())
            .postDelayed({ invalidateOptionsMenu() }, 1000)
    }

    /**
     * Opens a media item from a list: photos go to the slide screen at their position, other items
     * are cast and the cast control screen opens. Without a device only the device list opens.
     */
    fun openMediaItem(
        mediaItems: ArrayList<MediaItem>,
        index: Int
    ) {
        if (CastManager.device != null) {
            // Mirroring is stopped before the index check, so an out-of-range index still stops it
            // and then returns with nothing opened.
            StopCommand.INSTANCE.startAppService(this@MainActivity)

            if (index >= mediaItems.size) return

            val item = mediaItems[index]
            // The whole list is kept in the companion so the slide screen can page through it from
            // the given position.
            sharedMediaItems = mediaItems

            if (item.isPhoto()) {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.slide_photo_activity,
                    bundleOf("position" to index)
                )
            } else {
                viewModel.castMedia(item)
                // The title is the current item's name after castMedia, or the generic cast string
                // when none is set.
                val title = CastManager.currentItem?.name ?: getString(R.string.cast_media)
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.cast_control_fragment,
                    bundleOf("title" to title)
                )
            }
        } else {
            openDeviceList()
        }
    }

    /** openMediaItem under the name the media pages (MediaUpdateLambda) call it by. */
    fun openMedia(mediaItems: ArrayList<MediaItem>, index: Int) = openMediaItem(mediaItems, index)

    // The names the remote's click listeners call these by.
    fun sendKeyPress(key: Int, isShortcut: Boolean) = sendKeyCode(key, isShortcut)

    fun sendKeyCode(key: RemoteProto.RemoteKeyCode, isShortcut: Boolean) = sendRemoteKeyCode(key, isShortcut)

    fun openApp(appId: String) = sendAppIdRequest(appId)

    fun showPremiumScreen() = upgradeIfNeeded()

    /**
     * Opens the upgrade page only for free users; premium users see nothing.
     */
    fun upgradeIfNeeded() {
        if (!PremiumHelper.isPremiumUser()) {
            this@MainActivity.openUpgradePage(false)
        }
    }

    /**
     * Sends a channel launch on the IO dispatcher in a fresh scope, then logs and runs
     * performAction2 without waiting for the send.
     */
    fun launchChannel(channelId: String) {
        vibrate()
        if (!PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            RemoteCommandSender.launchChannel(channelId)
        }
        RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_launch_app".take(40), Bundle())
        performAction2()
    }

    /**
     * Sends a RemoteKey through RemoteCommandSender, or opens the keyboard or voice search for the
     * two keys noted below; only shortcut presses by free users go through the premium gate.
     */
    fun handleDpadKey(
        key: RemoteKey,
        showToast: Boolean,
        isShortcut: Boolean
    ) {
        vibrate()

        if (isShortcut && !PremiumHelper.isPremiumUser()) {
            val config = RemoteConfigHelper.getInstance()!!
            if (config.requirePremium && !config.allowFreeUse) {
                openUpgradePage(false)
                return
            }
        }

        if (CastManager.device != null) {
            // ordinals 29 and 30 are the keyboard and voice keys
            when (key.ordinal) {
                29 -> openKeyboard()
                30 -> startVoiceSearch()
                else -> {
                    RemoteCommandSender.sendKey(key)
                    // The toast shows the key label with every "Input" removed; for example a
                    // label "HdmiInput" shows "Hdmi".
                    if (showToast) {
                        Toast.makeText(
                            this@MainActivity,
                            key.label.replace("Input", ""),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    performAction2()
                }
            }
        } else {
            openDeviceList()
        }
    }

    /**
     * Gives a short haptic tick on each remote press unless the disable_vibrate preference is set;
     * the preference read must not return null or the !! throws.
     */
    fun vibrate() {
        val prefs = HawkUtils.getPrefs()!!
        val enableVibrate = !prefs.getValue(
            Boolean::class.java,
            "disable_vibrate"
        )!!

        if (!enableVibrate) {
            return
        }

        // API 31 and later take the default vibrator from VibratorManager; earlier versions use
        // the vibrator service, and a missing vibrator ends the method quietly.
        val vibrator: Vibrator?
        if (SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibrator = vibratorManager?.defaultVibrator
        } else {
            vibrator =
                getSystemService(VIBRATOR_SERVICE) as? Vibrator
        }

        if (vibrator == null) {
            return
        }

        if (vibrator.hasVibrator()) {
            // API 26 and later vibrate through a 70 ms one-shot effect, with any exception only
            // printed; earlier versions use the deprecated 70 ms call.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            70,
                            VibrationEffect.EFFECT_TICK
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(70)
            }
        }
    }

    /**
     * Opens the device picker for a result; deviceListLauncher refreshes the menu and the remote
     * when a device is chosen. Any launch failure is only printed.
     */
    fun openDeviceList(animated: Boolean = true, showRequireConnect: Boolean = true) {
        try {
            deviceListLauncher.launch(Intent(this, ListDeviceActivity::class.java))
            if (!animated) {
                overridePendingTransition(0, 0)
            } else {
                overridePendingTransition(R.anim.slide_up, R.anim.stay)
            }
            // The require-connect event is logged by default; the first-open and connect-icon
            // calls pass false to leave it out.
            if (showRequireConnect) {
                RemoteApplication.instance.firebaseAnalytics.logEvent(
                    "zz_show_dialog_require_connect".take(40),
                    Bundle()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts free-form speech recognition in the default locale and hands the result to
     * voiceLauncher. With no recognizer installed, the store page for the search app opens, and
     * the web store page if no store app is present.
     */
    fun startSpeechRecognition() {
        try {
            val speechRecognitionIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechRecognitionIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            speechRecognitionIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault()
            )
            speechRecognitionIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now))
            voiceLauncher.launch(speechRecognitionIntent)
        } catch (ex: ActivityNotFoundException) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.googlequicksearchbox")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Static, so the media list set by openMediaItem can be read by screens that get no
         * reference to this activity.
         */
        @JvmField
        var sharedMediaItems: ArrayList<MediaItem> = ArrayList()

        /** sharedMediaItems under the name the slide show reads them by. */
        val wideLinkMimeImageMediaItem: ArrayList<MediaItem>
            get() = sharedMediaItems
        /**
         * Action codes for performAction, 1 to 5; other values are ignored there.
         */
        const val UPGRADE_ACTION: Int = 0x1
        const val RESTORE_PURCHASE_ACTION: Int = 0x2
        const val SHARE_ACTION: Int = 0x3
        const val CONTACT_DEVELOPER_ACTION: Int = 0x4
        const val SHOW_RATE_DIALOG_ACTION: Int = 0x5

        /**
         * R8's static form of openDeviceList with its defaults, as the Apps tab's connect buttons
         * call it: bit 1 of [defaults] stands for animated, bit 2 for showRequireConnect, and a
         * parameter whose bit is set takes its default (3: both).
         */
        @JvmStatic
        fun showPage(activity: MainActivity, defaults: Int) {
            // For example defaults 2 opens the list without animation but logs the require-connect
            // event, and 0 does neither.
            activity.openDeviceList(defaults and 1 != 0, defaults and 2 != 0)
        }

        /** showPage under the name the search screens call it by when no TV is connected. */
        @JvmStatic
        fun openScreen(activity: MainActivity, defaults: Int) = showPage(activity, defaults)
    }
}
