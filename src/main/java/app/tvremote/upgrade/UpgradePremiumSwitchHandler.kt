/*
 * Handles a Boolean result for UpgradePremiumSwitchActivity. Variant 0 updates prices from the
 * cached product details, while any other variant, on a true result only, finishes the activity
 * with RESULT_OK and a slide-down exit.
 */
package app.tvremote.upgrade

import android.app.Activity.RESULT_OK
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity
import tv.remote.universal.wifiremote.R

class UpgradePremiumSwitchHandler(private val activity: UpgradePremiumSwitchActivity, private val variant: Int) : (Any?) -> Unit {
    /**
     * The cast throws unless p1 is a Boolean, even for variant 0.
     */
    override operator fun invoke(p1: Any?) = onResult(p1 as Boolean)
    fun onResult(success: Boolean) {
        when (variant) {
            0 -> activity.updatePrices(activity.billingClientLifecycle.productDetailsCache)
            else -> {
                if (success) {
                    activity.setResult(RESULT_OK)
                    activity.finish()
                    // Called after finish, so the screen underneath uses stay and this one leaves
                    // with slide_down.
                    activity.overridePendingTransition(R.anim.stay, R.anim.slide_down)
                }
            }
        }
    }
}
