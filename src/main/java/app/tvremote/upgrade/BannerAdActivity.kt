/*
 * Gives activities an anchored adaptive banner ad: loadAdaptiveBanner turns the window width into
 * dp, takes the banner view cached on AdManager or builds one, and moves it into this activity's
 * bannerContainer. The view is shared through AdManager, so it is detached from any earlier parent
 * first.
 */
package app.tvremote.upgrade

import helper.PremiumHelper
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdLoadListener
import app.ads.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import tv.remote.universal.wifiremote.R

abstract class BannerAdActivity : AppCompatActivity() {

    /**
     * Set by the subclass before loadAdaptiveBanner runs; while null, no banner is loaded or
     * shown.
     */
    @JvmField
    var bannerContainer: LinearLayout? = null

    fun loadAdaptiveBanner() {
        // Premium users and activities without a container skip all ad work; a missing AdManager
        // instance also ends the call quietly.
        if (!PremiumHelper.isPremiumUser() && bannerContainer != null) {
            val adManager = AdManager.instance ?: return

            var adWidthPixels = 0f
            var density = 0f
            if (Build.VERSION.SDK_INT > 30) {
                val currentMetrics = windowManager.currentWindowMetrics
                adWidthPixels = currentMetrics.bounds.width().toFloat()
                density = resources.displayMetrics.density
            } else {
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                adWidthPixels = outMetrics.widthPixels.toFloat()
                density = outMetrics.density
            }

            // Width in dp, truncated: for example 1080 px at density 2.625 gives 411.
            val adWidth = (adWidthPixels / density).toInt()

            val adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(applicationContext, adWidth)

            var bannerView: View? = null
            // Without ad consent bannerView stays null, so the container is left untouched.
            if (adManager.consentManager.canRequestAds()) {
                // Drop a cached banner that is older than 15 minutes
                if (System.currentTimeMillis() - adManager.lastAdTime.time > 900000) {
                    adManager.bannerView = null
                }

                // A cached banner is reused across activities; a new one starts hidden, loads with
                // this adSize and reports through AdLoadListener of kind 0.
                if (adManager.bannerView == null) {
                    adManager.bannerView = AdView(adManager.context)
                    adManager.bannerView?.adUnitId = adManager.context.resources.getString(R.string.admob_banner_unit)

                    adManager.bannerView?.visibility = View.GONE
                    val adRequest = AdRequest.Builder().build()
                    adManager.bannerView?.adSize = adSize
                    adManager.bannerView?.loadAd(adRequest)
                    adManager.bannerView?.adListener = AdLoadListener(adManager, 0)
                }
                bannerView = adManager.bannerView
            }

            if (bannerView != null) {
                // A view may have only one parent, so adding it while it is still attached
                // elsewhere would throw.
                if (bannerView.parent != null) {
                    (bannerView.parent as ViewGroup).removeView(bannerView)
                }

                bannerContainer!!.removeAllViews()
                bannerContainer!!.addView(bannerView)
                bannerView.visibility = View.VISIBLE
            }
        }
    }
}
