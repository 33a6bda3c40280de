/*
 * Shows a premium upgrade screen offering trial, monthly and lifetime plans, each with its own
 * price label, and keeps the chosen plan in selectedPlanId. onCreate fills the labels with a "..."
 * placeholder. updatePlanViews then applies the subscribeDisabled flag from ConnectionState, and
 * updatePrices fills prices from the ProductDetails cache of the shared BillingClientLifecycle.
 * Both run again for every UpgradeEvent received while the activity is started. Clicks and billing
 * LiveData changes go to listener and observer objects that receive this activity and an index.
 */
package solmenia.app.tvremote.ui.activity

import com.bumptech.glide.manager.m_2
import android.app.AlertDialog
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.ProductDetails




import app.ui.binding.SubscriptionBaseBinding

import events.UpgradeEvent

import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.remote.universal.wifiremote.R

import app.tvremote.upgrade.LayoutHeightAdjuster
import app.tvremote.upgrade.UpgradePremiumOptionsClickListener
import app.tvremote.upgrade.UpgradePremiumOptionsHandler

import app.util.ConnectionState
import app.util.CallbackClickListener

class UpgradePremiumOptionsActivity : AppCompatActivity() {

    lateinit var binding: SubscriptionBaseBinding
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Read once when the activity is constructed; the !! throws if ConnectionState.instance is
     * still null at that point.
     */
    @JvmField val trialProductId = ConnectionState.instance!!.trialSubscriptionId
    @JvmField val monthlyProductId = ConnectionState.instance!!.monthlySubscriptionId
    /**
     * Starts on the trial plan; updatePlanViews replaces it with "onetime" when subscriptions are
     * disabled.
     */
    @JvmField var selectedPlanId: String = trialProductId

    /**
     * Cleared at the end of the first onResume, so the close-button delay only runs on the first
     * resume.
     */
    var isFirstResume = true

    /**
     * The selection change is one-way: a false subscribeDisabled flag only shows the subscription
     * views again and leaves selectedPlanId and the lifetime highlight as they are.
     */
    fun updatePlanViews() {
        if (ConnectionState.instance!!.subscribeDisabled) {
            selectedPlanId = "onetime"
            binding.continueLayout.background = ContextCompat.getDrawable(this, R.drawable.background_iap_selected_rounded)
            binding.lifetimeRadio.setImageResource(R.mipmap.ic_round_selected)
            binding.lifetimeRadio.setColorFilter(ContextCompat.getColor(this,R.color.iap_selected), PorterDuff.Mode.SRC_IN)
            binding.lifetimePrice.setTextColor(ContextCompat.getColor(this, R.color.iap_selected))

            binding.continueButton.text = getString(R.string.continue_title)
        }
        binding.subscribeLayout.visibility = if (ConnectionState.instance!!.subscribeDisabled) View.GONE else View.VISIBLE
        binding.subscriptionInfo.visibility = if (ConnectionState.instance!!.subscribeDisabled) View.GONE else View.VISIBLE
    }

    /**
     * Formats the string resource with the price and then parses the result as HTML, so markup in
     * the resource becomes styled text.
     */
    fun setPriceText(textView: TextView, stringId: Int, price: String) {
        val text = getString(stringId, price)
        // API 24 and above pass the legacy mode flag explicitly; older versions use the
        // single-argument Html.fromHtml.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
        textView.text = spanned
    }

    /**
     * Writes a price only for products that match the configured IDs. A product missing from the
     * cache leaves its label unchanged, for example still "...".
     */
    fun updatePrices(productDetailsCache: LinkedHashMap<String, ProductDetails>) {
        synchronized(productDetailsCache) {
            // toMap copies the entries, so the loop works on a snapshot of the cache while holding
            // its lock.
            productDetailsCache.toMap().forEach { (productId, productDetails) ->
                when (productId) {
                    "sub.monthly1", "sub.monthly2", "sub.monthly3", "sub.monthly" -> {
                        // Only the configured monthly ID is shown among the four accepted ones;
                        // its price comes from the first offer's first pricing phase.
                        if (productId == monthlyProductId) {
                            setPriceText(binding.monthlyPrice, R.string.price_monthly_options, productDetails.subscriptionOfferDetails!![defaultIndex].pricingPhases.pricingPhaseList[defaultIndex].formattedPrice)
                        }
                    }
                    "onetime" -> {
                        // The !! assumes "onetime" is a one-time product; a product without
                        // one-time offer details throws here.
                        setPriceText(binding.lifetimePrice, R.string.price_lifetime_options, productDetails.oneTimePurchaseOfferDetails!!.formattedPrice)
                    }
                    else -> {
                        if (productId == trialProductId) {
                            // A trial product with no subscription offers is skipped and leaves
                            // the label as it was.
                            val offerDetails = productDetails.subscriptionOfferDetails ?: return@forEach
                            // Uses the first offer whose first phase costs more than zero.
                            // Example: offers [free trial phase at 0 micros, base phase at
                            // 4990000] skip the first offer and show the second offer's price. If
                            // no offer qualifies, the label keeps its previous text.
                            for (i in offerDetails.indices) {
                                if (offerDetails[i].pricingPhases.pricingPhaseList[defaultIndex].priceAmountMicros > 0) {
                                    setPriceText(binding.trialPrice, R.string.price_trial_options, offerDetails[i].pricingPhases.pricingPhaseList[defaultIndex].formattedPrice)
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
     * Back presses do nothing because super is not called, so the screen can only be left through
     * its own buttons or dialog.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium_options)
        billingClientLifecycle = (application as RemoteApplication).getBillingClientLifecycle()
        // Placeholders keep the labels filled until product details arrive, either here or from a
        // later UpgradeEvent.
        setPriceText(binding.trialPrice, R.string.price_trial_options, "...")
        setPriceText(binding.monthlyPrice, R.string.price_monthly_options, "...")
        setPriceText(binding.lifetimePrice, R.string.price_lifetime_options, "...")
        updatePlanViews()
        binding.continueLayout.clipToOutline = true
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightAdjuster(this, 1))
        // Reads whatever is already cached; later arrivals are picked up by onEvent.
        updatePrices(billingClientLifecycle.productDetailsCache)

        // All five buttons share one listener type and differ only by the index passed in.
        binding.closeButton.setOnClickListener(UpgradePremiumOptionsClickListener(this, 0))
        binding.trialButton.setOnClickListener(UpgradePremiumOptionsClickListener(this, 1))
        binding.monthlyButton.setOnClickListener(UpgradePremiumOptionsClickListener(this, 2))
        binding.lifetimeButton.setOnClickListener(UpgradePremiumOptionsClickListener(this, 3))
        binding.continueButton.setOnClickListener(UpgradePremiumOptionsClickListener(this, 4))

        billingClientLifecycle.purchasePending.observe(this, UpgradePremiumOptionsHandler(this, 0))
        billingClientLifecycle.featureEnabled.observe(this, UpgradePremiumOptionsHandler(this, 1))

        // The error dialog appears only when the billing connection failed and no product has ever
        // been cached. OK finishes the activity; cancelling just dismisses the dialog.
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

        // Logged on every creation, including when the force-finish event above was also logged.
        val openEvent = "zz_open_upgrade_activity".let { it.substring(0, minOf(40, it.length)) }
        m_2.h().firebaseAnalytics.logEvent(openEvent, Bundle())
    }

    /**
     * Delivered on the main thread, so both update methods can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpgradeEvent) {
        updatePlanViews()
        updatePrices(billingClientLifecycle.productDetailsCache)
    }

    override fun onResume() {
        super.onResume()
        // A delay of 3 hides the close button and shows it again 3000 ms later; zero or less keeps
        // it visible from the start.
        if (ConnectionState.instance!!.closeButtonDelaySeconds > 0 && isFirstResume) {
            binding.closeButton.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed({ binding.closeButton.visibility = View.VISIBLE }, ConnectionState.instance!!.closeButtonDelaySeconds * 1000)
        }
        // Exceptions are printed and swallowed so the rest of onResume still runs.
        try { billingClientLifecycle.queryPurchases(false) } catch (e: Exception) { e.printStackTrace() }
        isFirstResume = false
        // Cleared on every resume, including the first one.
        m_2.h().appInBackground = false
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means UpgradeEvents are received only
        // while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Index of the first offer and the first pricing phase used in price lookups.
         */
        const val defaultIndex = 0
    }
}
