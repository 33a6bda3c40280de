/*
 * Keeps one Google Play Billing connection for the app and turns its callbacks into LiveData the
 * UI observes. getInstance builds the single object; as a lifecycle observer, onCreate calls
 * startConnection, which builds the client and launches ReconnectCoroutine on an IO coroutine. A
 * successful setup launches QueryProductsCoroutine, and product details come back through
 * onProductDetailsResponse into productDetailsCache and purchasePending. Purchase updates go to
 * processPurchases or queryPurchases, each run in its own new IO scope. queryProductDetails,
 * launchBillingFlow and onDestroy read the lateinit billingClient, so startConnection must have
 * run before them.
 */
package solmenia.app.tvremote.billing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import app.billing.restore.ProcessPurchasesCoroutine
import app.billing.restore.QueryProductsCoroutine
import app.billing.restore.ReconnectCoroutine
import app.billing.restore.restorePurchases
import app.util.PrefKeys
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.min

class BillingClientLifecycle private constructor(app: Application) :
    DefaultLifecycleObserver, PurchasesUpdatedListener,
    BillingClientStateListener, ProductDetailsResponseListener {
    @JvmField val application: Application
    /**
     * Assigned by startConnection, which builds a fresh client on each call and replaces the
     * previous one.
     */
    lateinit var billingClient: BillingClient
    /**
     * Starts from the stored preference value, so the premium state is known before billing
     * answers.
     */
    val featureEnabled: MutableLiveData<Boolean?>
    /**
     * Starts false; onProductDetailsResponse posts true, and nothing here sets it back.
     */
    val purchasePending: MutableLiveData<Boolean?>
    /** The premium state as MainActivity observes it: the same LiveData as featureEnabled. */
    val billingLiveData: MutableLiveData<Boolean?>
        get() = featureEnabled
    /**
     * Insertion-ordered map of product id to details; filled by onProductDetailsResponse and read
     * by the upgrade screens.
     */
    val productDetailsCache: LinkedHashMap<String, ProductDetails> = LinkedHashMap()
    @kotlin.jvm.JvmField
    var lastAttemptTime = 0L
    /**
     * Cleared by each startConnection and set true only when onBillingSetupFinished gets a
     * non-zero response code.
     */
    @kotlin.jvm.JvmField
    var connectionFailed = false

    init {
        application = app
        // PrefKeys.getInstance() must already return an object here, or the !! throws and
        // construction fails.
        featureEnabled = MutableLiveData<Boolean?>(
            PrefKeys.getInstance()!!.isFeatureEnabled()
        )
        purchasePending = MutableLiveData<Boolean?>(false)
    }

    /**
     * Every id gets the same product type, so in-app and subscription ids need separate calls; the
     * answer arrives in onProductDetailsResponse because this object is the listener.
     */
    fun queryProductDetails(productType: String, productIds: List<String>) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (productId in productIds) {
            // build() throws when the id or the type is missing.
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(params, this)
    }

    override fun onResume(owner: LifecycleOwner) {}
    /**
     * The connection starts when the owner is created and ends in onDestroy, but only if the
     * client is ready then.
     */
    override fun onCreate(owner: LifecycleOwner) {
        startConnection()
    }

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Returns true only when a new connection attempt was started; false when the client is
     * already ready or the call threw, for example before billingClient was first assigned. The
     * setup result arrives in onBillingSetupFinished.
     */
    fun reconnect(): Boolean {
        try {
            if (!billingClient.isReady()) {
                billingClient.startConnection(this)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.isReady()) {
            billingClient.endConnection()
        }
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    fun startConnection() {
        connectionFailed = false
        // The client reports purchases to this object and accepts pending one-time purchases.
        billingClient = BillingClient.newBuilder(
            application.applicationContext
                ?: throw IllegalArgumentException("Please provide a valid Context.")
        )
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // The coroutine runs in a new scope with its own Job, so it is not cancelled with any
        // lifecycle.
        CoroutineScope(Job() + Dispatchers.IO).launch(block = ReconnectCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Response code 0 means OK; the analytics events below are only logged when the flow was
     * started or failed to start.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val productDetailsParams: BillingFlowParams.ProductDetailsParams
        // "subs" is the Play Billing subscription product type; every other type takes the else
        // branch.
        if (productDetails.productType == "subs") {
            // A subscription with a null offer list returns without starting a flow.
            val offerDetails = productDetails.subscriptionOfferDetails?.get(0) ?: return
            val offerToken = offerDetails.offerToken ?: return
            val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
            builder.setProductDetails(productDetails)
            // For subscriptions the first subscription offer token is the one bought.
            builder.setOfferToken(offerToken)
            productDetailsParams = builder.build()
        } else {
            val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
            // Non-subscription products take their token from the one-time offer; the builder reads
            // it from the details, and build() throws when there is none.
            builder.setProductDetails(productDetails)
            productDetailsParams = builder.build()
        }
        val productDetailsParamsList = listOf(productDetailsParams)
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // A failure is also posted to onPurchasesUpdated, which ignores it; purchases arrive there.
        val result: BillingResult = billingClient.launchBillingFlow(activity, flowParams)
        if (result.responseCode == 0) {
            // Ids outside these three groups, although launched, log no event.
            when (productDetails.productId) {
                "sub.monthly1", "sub.monthly2", "sub.monthly3", "sub.monthly" -> {
                    val eventName = "zz_launch_billing_monthly"
                    // Firebase event names are capped at 40 characters; this 25-character name
                    // passes through unchanged, and the other names here are also shorter than the
                    // cap.
                    val event = eventName.substring(0, min(40, eventName.length))
                    val bundle = Bundle()
                    RemoteApplication.instance.firebaseAnalytics.logEvent(event, bundle)
                }

                "onetime" -> {
                    val eventName = "zz_launch_billing_onetime"
                    val event = eventName.substring(0, min(40, eventName.length))
                    val bundle = Bundle()
                    RemoteApplication.instance.firebaseAnalytics.logEvent(event, bundle)
                }

                "sub.yearly.trial", "sub.yearly.trial1", "sub.yearly.trial2", "sub.yearly.trial3" -> {
                    val eventName = "zz_launch_billing_yearly_trial"
                    val event = eventName.substring(0, min(40, eventName.length))
                    val bundle = Bundle()
                    RemoteApplication.instance.firebaseAnalytics.logEvent(event, bundle)
                }
            }
        } else {
            val eventName = "zz_launch_billing_failed"
            val event = eventName.substring(0, min(40, eventName.length))
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(event, bundle)
        }
    }

    /**
     * A lost connection is not retried from here; the next reconnect() (a purchase update with
     * code -1, or a restore) opens a new one.
     */
    override fun onBillingServiceDisconnected() {}

    /**
     * Fills productDetailsCache and posts purchasePending (products loaded) under the cache's lock,
     * so a reader holding that lock never sees a partly filled set. An empty successful answer is
     * logged as a price-load failure; a failed answer changes nothing.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        // A successful response with products updates the cache; any non-zero code leaves cache
        // and purchasePending as they were.
        if (billingResult.responseCode == 0) {
            if (productDetailsList.isEmpty()) {
                val eventName = "zz_load_price_failed"
                val event = eventName.substring(0, min(40, eventName.length))
                RemoteApplication.instance.firebaseAnalytics.logEvent(event, Bundle())
                return
            }
            synchronized(productDetailsCache) {
                for (productDetails in productDetailsList) {
                    // A repeated productId replaces the earlier entry.
                    productDetailsCache[productDetails.productId] = productDetails
                }
                purchasePending.postValue(true)
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        if (responseCode == 0) {
            // Products are only queried after a successful setup; debugMessage is read but not
            // used in either branch.
            CoroutineScope(Job() + Dispatchers.IO).launch(block = QueryProductsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        } else {
            connectionFailed = true
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        // Codes 0, 7 and -1 are OK, ITEM_ALREADY_OWNED and SERVICE_DISCONNECTED; any other code,
        // such as a user cancel, is ignored. toSet drops purchases that are equal to one another.
        when (responseCode) {
            0 -> if (purchases != null) {
                processPurchases(purchases.toSet(), false)
            }

            7 -> queryPurchases(false)
            -1 -> reconnect()
        }
    }

    /**
     * Returns at once; the restore flag is passed through to ProcessPurchasesCoroutine unchanged.
     */
    fun processPurchases(allPurchases: Set<Any?>?, restore: Boolean) {
        CoroutineScope(Job() + Dispatchers.IO).launch(
            block = ProcessPurchasesCoroutine(allPurchases, this, restore, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Returns at once; restorePurchases runs as an extension on this object inside the new IO
     * scope.
     */
    fun queryPurchases(restore: Boolean) {
        CoroutineScope(Job() + Dispatchers.IO).launch { restorePurchases(restore) }
    }

    companion object {
        @Volatile
        private var instance: BillingClientLifecycle? = null

        /**
         * Double-checked locking on the volatile field; the app argument is used only by the first
         * successful call and ignored afterwards.
         */
        fun getInstance(app: Application): BillingClientLifecycle {
            return instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(app).also { instance = it }
            }
        }

        @kotlin.jvm.JvmField
        val inAppSkus: List<String> = listOf("onetime")

        /**
         * These are the same ids that launchBillingFlow groups into its monthly and yearly-trial
         * analytics events.
         */
        @kotlin.jvm.JvmField
        val subscriptionSkus: List<String> = listOf(
            "sub.monthly",
            "sub.monthly1",
            "sub.monthly2",
            "sub.monthly3",
            "sub.yearly.trial",
            "sub.yearly.trial1",
            "sub.yearly.trial2",
            "sub.yearly.trial3"
        )
    }
}
