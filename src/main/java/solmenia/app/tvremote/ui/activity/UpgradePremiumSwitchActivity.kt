/*
 * Shows a compact upgrade screen with one price line and a switch that chooses between the trial
 * and monthly subscriptions, or a lifetime purchase when ConnectionState disables subscriptions.
 * selectedPlanId decides which single price updatePrices writes into priceText. The switch
 * listener changes the selection and then reruns updatePrices over the cached ProductDetails from
 * the shared BillingClientLifecycle. Each UpgradeEvent received while the activity is started
 * reruns both updates. Close and continue clicks and billing LiveData are passed to helper objects
 * that receive this activity and an index.
 */
package solmenia.app.tvremote.ui.activity

import com.bumptech.glide.manager.m_2
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.ProductDetails




import app.ui.binding.SubscriptionDialogBinding2

import events.UpgradeEvent

import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.remote.universal.wifiremote.R

import app.tvremote.upgrade.LayoutHeightAdjuster
import app.tvremote.upgrade.UpgradePremiumSwitchClickListener
import app.tvremote.upgrade.UpgradePremiumSwitchHandler

import app.util.ConnectionState
import app.util.CallbackClickListener

class UpgradePremiumSwitchActivity : AppCompatActivity() {

    lateinit var binding: SubscriptionDialogBinding2
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @JvmField val trialProductId = ConnectionState.instance!!.trialSubscriptionId
    @JvmField val monthlyProductId = ConnectionState.instance!!.monthlySubscriptionId
    /**
     * Starts on monthly, which matches an unchecked trial switch.
     */
    @JvmField var selectedPlanId: String = monthlyProductId

    var isFirstResume = true

    /**
     * Hides the switch and its info text when subscriptions are disabled; a false flag only shows
     * them again and never resets selectedPlanId.
     */
    fun updatePlanViews() {
        if (ConnectionState.instance!!.subscribeDisabled) {
            selectedPlanId = "onetime"
        }
        binding.switchTrialLayout.visibility = if (ConnectionState.instance!!.subscribeDisabled) View.GONE else View.VISIBLE
        binding.subscriptionInfoText.visibility = if (ConnectionState.instance!!.subscribeDisabled) View.GONE else View.VISIBLE
    }

    /**
     * Each branch writes priceText only when its product is the selected plan, so at most one
     * product's price lands in the shared label. Products that are not cached leave the previous
     * text.
     */
    fun updatePrices(productDetailsCache: LinkedHashMap<String, ProductDetails>) {
        synchronized(productDetailsCache) {
            productDetailsCache.toMap().forEach { (productId, productDetails) ->
                when (productId) {
                    "sub.monthly1", "sub.monthly2", "sub.monthly3", "sub.monthly" -> {
                        // Both conditions are needed because the cache can hold several monthly
                        // IDs and only the configured one should be shown.
                        if (selectedPlanId == monthlyProductId && productId == monthlyProductId) {
                            binding.priceText.text = getString(R.string.price_monthly_switch, productDetails.subscriptionOfferDetails!![defaultIndex].pricingPhases.pricingPhaseList[defaultIndex].formattedPrice)
                        }
                    }
                    "onetime" -> {
                        // This lifetime price is shown only after updatePlanViews has switched the
                        // selection to "onetime".
                        if (selectedPlanId == "onetime") {
                            binding.priceText.text = getString(R.string.price_lifetime_switch, productDetails.oneTimePurchaseOfferDetails!!.formattedPrice)
                        }
                    }
                    else -> {
                        // Only the configured trial product, when selected, reaches the offer
                        // scan.
                        if (selectedPlanId == productId && productId == trialProductId) {
                            val offerDetails = productDetails.subscriptionOfferDetails ?: return@forEach
                            // Skips offers whose first phase is free. Example: an offer starting
                            // at 0 micros is passed over for the next offer starting at 4990000.
                            // If no offer qualifies, priceText stays unchanged.
                            for (i in offerDetails.indices) {
                                if (offerDetails[i].pricingPhases.pricingPhaseList[defaultIndex].priceAmountMicros > 0) {
                                    binding.priceText.text = getString(R.string.price_trial_switch, offerDetails[i].pricingPhases.pricingPhaseList[defaultIndex].formattedPrice)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Back presses are ignored because super is not called.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium_switch)
        billingClientLifecycle = (application as RemoteApplication).getBillingClientLifecycle()
        // Must run before updatePrices so that a forced "onetime" selection decides which price is
        // shown.
        updatePlanViews()
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightAdjuster(this, 2))
        // Fills priceText from whatever is already cached; a later UpgradeEvent fills it if the
        // cache was empty.
        updatePrices(billingClientLifecycle.productDetailsCache)

        binding.closeButton.setOnClickListener(UpgradePremiumSwitchClickListener(this, 0))
        // Checking the switch selects the trial and unchecking it selects monthly; the label is
        // recomputed right away from the cache.
        binding.trialSwitch.setOnCheckedChangeListener { _, isChecked -> selectedPlanId = if (isChecked) trialProductId else monthlyProductId; updatePrices(billingClientLifecycle.productDetailsCache) }
        binding.continueButton.setOnClickListener(UpgradePremiumSwitchClickListener(this, 1))

        // Each LiveData gets the same handler type, told apart by its index.
        billingClientLifecycle.purchasePending.observe(this, UpgradePremiumSwitchHandler(this, 0))
        billingClientLifecycle.featureEnabled.observe(this, UpgradePremiumSwitchHandler(this, 1))

        // The dialog appears only when the connection failed and the cache is still empty; OK
        // finishes the activity.
        if (billingClientLifecycle.connectionFailed && billingClientLifecycle.productDetailsCache.isEmpty()) {
            AlertDialog.Builder(this).apply {
                setTitle(null)
                setMessage(getString(R.string.connect_server_error))
                setCancelable(true)
                setPositiveButton(getString(R.string.ok), CallbackClickListener({ finish() }, 1))
            }.create().show()

            // Event names are cut to at most 40 characters
            val forceFinishEvent = "zz_force_finish_upgrade_activity".let { it.substring(0, minOf(40, it.length)) }
            m_2.h().firebaseAnalytics.logEvent(forceFinishEvent, Bundle())
        }

        val openEvent = "zz_open_upgrade_activity".let { it.substring(0, minOf(40, it.length)) }
        m_2.h().firebaseAnalytics.logEvent(openEvent, Bundle())
    }

    /**
     * Runs on the main thread and repeats the onCreate updates, since flags or prices may have
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpgradeEvent) {
        updatePlanViews()
        updatePrices(billingClientLifecycle.productDetailsCache)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume hides the close button, showing it again after
        // closeButtonDelaySeconds × 1000 ms.
        if (ConnectionState.instance!!.closeButtonDelaySeconds > 0 && isFirstResume) {
            binding.closeButton.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed({ binding.closeButton.visibility = View.VISIBLE }, ConnectionState.instance!!.closeButtonDelaySeconds * 1000)
        }
        // A failing purchase query is printed and does not stop the resume.
        try { billingClientLifecycle.queryPurchases(false) } catch (e: Exception) { e.printStackTrace() }
        isFirstResume = false
        m_2.h().appInBackground = false
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events arrive only while the
        // activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Selects the first offer and the first pricing phase.
         */
        const val defaultIndex = 0
    }
}
