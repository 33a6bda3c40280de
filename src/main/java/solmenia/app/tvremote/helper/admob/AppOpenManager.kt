/*
 * Keeps one app-open ad ready and shows it when the process comes back to the foreground. The
 * constructor subscribes to activity callbacks, which track the current activity, and to process
 * lifecycle events. onStart shows the cached ad over that activity when every check passes;
 * otherwise it calls loadAd. loadAd sets isLoadingAd and hands an AppOpenLoadListener, built with
 * this manager, to AppOpenAd.load. This class never assigns appOpenAd or loadTime itself.
 * isShowingAd is shared through the companion object.
 */
package solmenia.app.tvremote.helper.admob

import com.bumptech.glide.manager.m_2
import app.ads.AdManager
import app.ads.AppOpenContentListener
import app.ads.ConsentManager
import app.ads.AppOpenLoadListener
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import solmenia.app.tvremote.application.RemoteApplication
import java.util.Date
import app.util.PrefKeys
import app.util.ConnectionState
import helper.PremiumHelper

/** Loads app open ads and shows them when the app comes to the foreground. */
class AppOpenManager(@JvmField val myApplication: RemoteApplication) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    @JvmField var appOpenAd: AppOpenAd? =
        null
    lateinit var loadCallback: AppOpenLoadListener
    var currentActivity: Activity? = null
    @JvmField var isLoadingAd = false
    var loadTime: Long = 0
    val adManager: ConsentManager

    /**
     * Each new instance registers again, so building a second manager would deliver every callback
     * twice.
     */
    init {
        adManager = ConsentManager.getInstance(myApplication.applicationContext)
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
    /**
     * The process lifecycle calls this when the first activity of the app starts, not on each
     * switch between activities.
     */
    override fun onStart(owner: LifecycleOwner) {
        val allowShowAd = !isShowingAd && isAdAvailable
        val allowedServer = PrefKeys.instance != null && !PremiumHelper.isPremiumUser()
        // If any check fails, a load starts instead, so the next return to the foreground can find
        // an ad ready.
        if (AdManager.instance?.isIntervalElapsed() == true && allowShowAd && allowedServer) {
            // With no tracked activity, nothing is shown and no load starts either.
            val activity = currentActivity
            if (activity != null) {
                val callback = AppOpenContentListener(this, null)
                // The show time is recorded before showing, so the next interval check counts from
                // this attempt.
                AdManager.instance!!.recordShownTime()
                appOpenAd?.setFullScreenContentCallback(callback)
                appOpenAd!!.show(activity)
                // Event names are cut to 40 characters.
                val eventName = "zz_show_app_open_ads"
                val event = eventName.substring(0, Math.min(40, eventName.length))
                val bundle = Bundle()
                m_2.h().firebaseAnalytics.logEvent(event, bundle)
            }
        } else {
            loadAd()
        }
    }
    fun loadAd() {
        if (!adManager.canRequestAds()) {
            return
        }
        if (PrefKeys.instance == null || PremiumHelper.isPremiumUser()) {
            return
        }
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable) {
            return
        }
        // Set before the request, so an onStart during loading returns at the guard above; nothing
        // in this class clears it.
        isLoadingAd = true
        loadCallback = AppOpenLoadListener(this)
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication,
            ConnectionState.instance!!.appOpenAdId,
            request,
            loadCallback
        )
    }
    /** Whether an ad is loaded and was loaded less than four hours ago. */
    val isAdAvailable: Boolean
        get() {
            // 3600000 * 4 = 14,400,000 ms, which fits in an Int; an ad loaded 14,400,001 ms ago no
            // longer counts, and loadAd may replace it.
            return appOpenAd != null && Date().time - loadTime < 3600000 * 4
        }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    /** ActivityLifecycleCallback methods.  */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Both started and resumed record the activity, so it tracks the one most recently shown.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Any destroyed activity clears it, even one that is not current.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object {
        @JvmField var isShowingAd = false
    }

}
