package solmenia.app.tvremote.application

import com.bumptech.glide.manager.m_2
import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.multidex.MultiDex
import app.util.PreferenceStore
import com.connectsdk.discovery.DiscoveryManager
import com.google.firebase.analytics.FirebaseAnalytics
import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.model.IPTVPlaylist
import io.realm.Realm
import io.realm.RealmConfiguration
import livedata.ContextLiveData
import storage.PlaylistStorage

class RemoteApplication : Application(), LifecycleObserver {
    /**
     * Assigned in onCreate before any other startup step, so later code in onCreate can log
     * through it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /** firebaseAnalytics under R8's name, which most callers read (m_2.h().a); set with it. */
    lateinit var a: FirebaseAnalytics
    var appInForeground: Boolean = false
    var appInBackground: Boolean = false
    /** Set and cleared by MainActivity.onResume; while set, the resume ad and mirroring are skipped. */
    var isAddVideoCast: Boolean = false

    /** Cleared by the slide show on each resume, for the app-open ad to stay away from it. */
    var showAppOpenAd: Boolean = true

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after the base context is attached, before onCreate runs, so classes in
        // secondary dex files can be loaded.
        MultiDex.install(this)
    }

    fun getBillingClientLifecycle(): BillingClientLifecycle {
        return BillingClientLifecycle.getInstance(this)
    }


    override fun onCreate() {
        super.onCreate()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        a = firebaseAnalytics
        DiscoveryManager.init(applicationContext)
        Realm.init(this)
        // The Realm configuration must be set as the default before the sample playlists below are
        // stored.
        val builder = RealmConfiguration.Builder()
        builder.name("remotetv.realm")
        // Schema version stays at zero; the stored file is opened under this version.
        builder.schemaVersion(0L)
        Realm.setDefaultConfiguration(builder.build())
        // Sample playlists are added only on the first start.
        if(!m_2.f()!!.getValue(Boolean::class.java, "created_iptv_sample")!!){
            val playlist1 = IPTVPlaylist()
            playlist1.name = "Sample1"
            playlist1.url = "http://gsetechnology.co.uk/sample/gsefile_m3usample.m3u"
            val playlist2 = IPTVPlaylist()
            playlist2.name = "Sample2"
            playlist2.url = "https://iptv-org.github.io/iptv/countries/us.m3u"
            val playlist3 = IPTVPlaylist()
            playlist3.name = "Sample3"
            playlist3.url = "http://visearch.net/iptv/sample.m3u"
            PlaylistStorage.addPlaylist(playlist1)
            PlaylistStorage.addPlaylist(playlist2)
            PlaylistStorage.addPlaylist(playlist3)
            // Set only after all three playlists are added, so a crash midway repeats the whole
            // seeding on the next start.
            m_2.f()!!.putValue(true, "created_iptv_sample")
        }
        // Reset to zero on every start, so the chosen control type never survives a restart.
        m_2.f()?.putValue(0, "type_control")
        ContextLiveData(applicationContext).also {
            it.observeForever {
                appInForeground = true
                appInBackground = false
            }
        }
        // Both observers watch the process lifecycle, not a single activity. It dispatches its
        // events once ProcessLifecycleInitializer (androidx.startup's InitializationProvider in
        // the manifest) has attached it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        ProcessLifecycleOwner.get().lifecycle.addObserver(getBillingClientLifecycle())
    }

    class AppLifecycleListener: DefaultLifecycleObserver{

        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
            instance.appInBackground = true
        }

        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }
    }

    companion object {
        /**
         * Set in init when the application object is constructed, so it is non-null for the whole
         * process after that.
         */
        lateinit var instance: RemoteApplication

        val preferenceStore: PreferenceStore? get() = PreferenceStore.instance
    }

    init {
        instance = this
    }

}
