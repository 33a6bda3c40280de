/*
 * Handles a Boolean result for UpgradePremiumActivity. Variant 0 refreshes prices from the cached
 * product details and ignores the result, while other variants close the activity with RESULT_OK
 * only when the result is true.
 */
package app.tvremote.upgrade

import android.app.Activity.RESULT_OK
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity
import tv.remote.universal.wifiremote.R

class UpgradePremiumHandler(private val activity: UpgradePremiumActivity, private val variant: Int) : (Any?) -> Unit {
    /**
     * p1 must be a Boolean even for variant 0, which ignores it.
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
