package solmenia.app.tvremote.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.f_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2
import androidx.multidex.MultiDex
import com.bumptech.glide.manager.m_2
import com.connectsdk.discovery.DiscoveryManager
import com.google.firebase.analytics.FirebaseAnalytics
import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.model.IPTVPlaylist
import io.realm.c_2
import io.realm.e0_2
import io.realm.u_2
import livedata.ContextLiveData
import storage.PlaylistStorage

class RemoteApplication : Application(), w_2 {
    /**
     * Assigned in onCreate before any other startup step, so later code in onCreate can log
     * through it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var appInForeground: Boolean = false
    var appInBackground: Boolean = false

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
        DiscoveryManager.init(applicationContext)
        u_2.F(this)
        // The Realm configuration must be set as the default before the sample playlists below are
        // stored.
        val builder = e0_2(c_2.i)
        builder.b = "remotetv.realm"
        // Schema version stays at zero; the stored file is opened under this version.
        builder.c = 0L
        u_2.H(builder.a())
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
            it.f {
                appInForeground = true
                appInBackground = false
            }
        }
        // Both observers watch the process lifecycle, not a single activity.
        n0_2.k.g.a(AppLifecycleListener())
        n0_2.k.g.a(getBillingClientLifecycle())
    }

    class AppLifecycleListener: f_2{

        override fun onStart(owner: x_2) {
        }

        override fun onStop(owner: x_2) {
            m_2.h().appInBackground = true
        }

        override fun a(owner: x_2) {
        }

        override fun onDestroy(owner: x_2) {
        }

        override fun b(owner: x_2) {
        }

        override fun d(owner: x_2) {
        }
    }

    companion object {
        /**
         * Set in init when the application object is constructed, so it is non-null for the whole
         * process after that.
         */
        var instance: RemoteApplication? = null
            private set
    }

    init {
        instance = this
    }

}
