/*
 * Shows the premium upgrade screen with trial, monthly and one-time purchase buttons, and closes
 * itself once billing reports the feature enabled. Prices start as "..." placeholders and are
 * filled from the billing product cache, both at creation and whenever an UpgradeEvent arrives
 * while the screen is started. A button looks up its product in that cache and either launches the
 * billing flow or shows a connection toast. Analytics events record opening, launch, missing
 * product and forced finish. Back is ignored, and the close button can be held hidden for a
 * configured delay on the first resume.
 */
package solmenia.app.tvremote.ui.activity

import app.ui.binding.SubscriptionDialogBinding
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.util.ConnectionState
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle
import com.android.billingclient.api.ProductDetails
import events.UpgradeEvent
import org.greenrobot.eventbus.ThreadMode
import app.tvremote.upgrade.BannerAdActivity
import app.tvremote.upgrade.LayoutHeightAdjuster
import app.tvremote.upgrade.UpgradePremiumHandler
import tv.remote.universal.wifiremote.R
import kotlin.math.min

class UpgradePremiumActivity : BannerAdActivity() {
	lateinit var binding: SubscriptionDialogBinding
	lateinit var billingClientLifecycle: BillingClientLifecycle
	/**
	 * Both ids are read when the activity is constructed, so ConnectionState.instance must already
	 * be set.
	 */
	val trialSkuId = ConnectionState.instance!!.trialSubscriptionId
	val monthlySkuId = ConnectionState.instance!!.monthlySubscriptionId
	/**
	 * Lets the close button delay run only on the first resume, not after returning from the
	 * billing flow.
	 */
	var firstResume = true;

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium)

		billingClientLifecycle = (application as RemoteApplication).getBillingClientLifecycle()
		binding.subscribeLayout.visibility = if (ConnectionState.instance!!.subscribeDisabled)
			View.GONE
		else
			View.VISIBLE

		binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
			LayoutHeightAdjuster(this, 0)
		)

		binding.oneTimePriceView.text = "..."
		binding.monthlyPriceView.text = getString(R.string.price_monthly, "...")
		binding.trialPriceView.text = getString(R.string.price_trial, "...")
		// Fills whatever prices are already cached; the rest arrive through onEvent.
		updatePrices(billingClientLifecycle.productDetailsCache)

		billingClientLifecycle.purchasePending.observe(this, UpgradePremiumHandler(this, 0))

		billingClientLifecycle.featureEnabled.observe(this, Observer {

			if (it == true) {
				// Only true closes the screen; false and null keep it open.
				finish()
			}

		})

		binding.closeButton.setOnClickListener { finish() }

		binding.trialButton.setOnClickListener {
			launchBilling(trialSkuId)
		}
		binding.monthlyButton.setOnClickListener {
			launchBilling(monthlySkuId)
		}

		binding.oneTimeButton.setOnClickListener {
			launchBilling("onetime")
		}

		// The error dialog appears only when the connection failed and no product details are
		// cached at all; OK finishes the activity, while cancelling leaves it open.
		if (billingClientLifecycle.connectionFailed && billingClientLifecycle.productDetailsCache.isEmpty()) {
			AlertDialog.Builder(this).apply {
				setTitle(null)
				setMessage(getString(R.string.connect_server_error))
				setCancelable(true)
				setPositiveButton(getString(R.string.ok)) { _, _ ->
					finish()
				}
			}.run {
				create().show()
			}

			// Event names are cut to at most 40 characters, the Firebase Analytics limit; these
			// names are shorter, so they pass unchanged.
			val forceFinishEvent = "zz_force_finish_upgrade_activity".let { it.substring(0, min(40, it.length)) }
			val forceFinishParams = Bundle()
			RemoteApplication.instance.firebaseAnalytics.logEvent(forceFinishEvent, forceFinishParams)
		}

		val openEvent = "zz_open_upgrade_activity".let { it.substring(0, min(40, it.length)) }
		val openParams = Bundle()
		RemoteApplication.instance.firebaseAnalytics.logEvent(openEvent, openParams)


	}

	fun launchBilling(skuID: String) {
		// A product missing from the cache, for example before the first query finishes, takes the
		// error branch: logged plus a toast.
		billingClientLifecycle.productDetailsCache[skuID]?.let { detail ->
			billingClientLifecycle.launchBillingFlow(this, detail)
			val launchEvent = "zz_launch_billing_called".let { it.substring(0, min(40, it.length)) }
			val launchParams = Bundle()
			RemoteApplication.instance.firebaseAnalytics.logEvent(launchEvent, launchParams)
		} ?: run {
			val errorEvent = "zz_billing_skudetails_error".let { it.substring(0, min(40, it.length)) }
			val errorParams = Bundle()
			RemoteApplication.instance.firebaseAnalytics.logEvent(errorEvent, errorParams)

			Toast.makeText(applicationContext, getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show()
		}
	}

	// Listen to status updates for SKUs in billingClientLifecycle.
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: UpgradeEvent) {
		// Same visibility rule as in onCreate, re-read because the flag may have changed.
		binding.subscribeLayout.visibility =
			if (ConnectionState.instance!!.subscribeDisabled) View.GONE else View.VISIBLE
		updatePrices(billingClientLifecycle.productDetailsCache)
	}

	// Update the prices if we have them.
	fun updatePrices(skuDetailsList: LinkedHashMap<String, ProductDetails>) =
		synchronized(skuDetailsList) {
			// The copy is iterated while the lock on the original map is held, so other code
			// synchronizing on that map cannot change it meanwhile.
			val skuMap = skuDetailsList.toMutableMap()
			for ((sku, skuDetails) in skuMap) {
				when (sku) {
					"sub.monthly", "sub.monthly1", "sub.monthly2", "sub.monthly3" -> {
						// Of the four monthly ids, only the one matching the configured monthly id
						// sets the price.
						if (sku == monthlySkuId) {
							binding.monthlyPriceView.text = getString(
								R.string.price_monthly,
								skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
							)
						}
					}
					"onetime" -> {
						binding.oneTimePriceView.text = skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice
					}
					else -> {
						if (sku == trialSkuId) {
							// Skips free phases: an offer whose first phase costs 0 micros (a free
							// trial) is passed over, and the first offer with a paid first phase
							// gives the shown price. With no such offer, the placeholder stays.
							skuDetails.subscriptionOfferDetails?.firstOrNull { it.pricingPhases.pricingPhaseList[0].priceAmountMicros > 0L }?.let { offer ->
								binding.trialPriceView.text =
									getString(R.string.price_trial, offer.pricingPhases.pricingPhaseList[0].formattedPrice)
							}
						}
					}
				}
			}
		}

	/**
	 * Empty, so back does nothing; the screen is left through the close button, the dialog or an
	 * enabled feature.
	 */
	override fun onBackPressed() {
	}


	override fun onResume() {
		super.onResume()
		if (ConnectionState.instance!!.closeButtonDelaySeconds > 0 && firstResume) {
			binding.closeButton.visibility = View.INVISIBLE
			// The delay is in seconds, e.g. 5 becomes 5000 ms before the button reappears.
			Handler(Looper.getMainLooper()).postDelayed(
				Runnable { // This method will be executed once the timer is over
					binding.closeButton.visibility = View.VISIBLE
				},
				ConnectionState.instance!!.closeButtonDelaySeconds * 1000 // value in milliseconds
			)
		}

		try {
			// Failures are only printed, so resume always finishes and sets firstResume.
			billingClientLifecycle.queryPurchases(false)
		}
		catch (e: Exception) {
			e.printStackTrace()
		}
		firstResume = false
	}

	override fun onStart() {
		super.onStart()
		// Registration in onStart, undone in onStop, means onEvent is delivered, on the main
		// thread, only while the screen is started.
		org.greenrobot.eventbus.EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
	}
}
