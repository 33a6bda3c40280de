package app.tvremote.upgrade

import android.view.View

/**
 * The full-screen activities' base (SlidePhotoActivity): the banner ad of BannerAdActivity, the
 * root view of the activity's layout, and the system bars kept over the content.
 */
abstract class BaseActivity : BannerAdActivity() {
    var activityBinding: View? = null

    /** Lays the content under the status and navigation bars, which stay shown over it. */
    fun toggeSystemUi() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
