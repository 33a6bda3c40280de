package solmenia.app.tvremote.billing

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.SubscriptionUpdateParams
import androidx.appcompat.widget.DispatchRunnable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import billing.BillingClientImpl
import billing.BillingClientStateListener
import billing.BillingFlowParams
import billing.BillingResult
import billing.BillingResults
import billing.BillingTask
import billing.BuyIntentTask
import billing.ProductDetails
import billing.ProductDetailsParams
import billing.PurchasesUpdatedListener
import billing.QueryProduct
import billing.QueryProductDetailsParams
import billingsupport.BillingEvents
import billingsupport.BillingLogger
import billingsupport.ProductBuilder
import app.billing.restore.ProcessPurchasesCoroutine
import app.billing.restore.QueryProductsCoroutine
import app.billing.restore.ReconnectCoroutine
import app.billing.restore.RestorePurchasesCoroutine
import app.util.PrefKeys
import app.util.ProductDetailsCallback
import casts.TypeCheck
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import productoptions.BuilderOptions
import productparams.ProductDetailsParamsBuilder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min

/**
 * Single shared owner of the billing connection; it observes an owner's lifecycle (connects on
 * create, ends the connection on destroy) and receives both purchase updates and connection setup
 * results, so it is registered as both listeners on the client it creates.
 */
class BillingClientLifecycle private constructor(app: Application) :
    DefaultLifecycleObserver, PurchasesUpdatedListener,
    BillingClientStateListener {
    val application: Application
    lateinit var billingClient: BillingClientImpl
    val featureEnabled: MutableLiveData<Boolean?>
    val purchasePending: MutableLiveData<Boolean?>
    /**
     * Insertion-ordered map of product id to details; only declared here, it is filled and read
     * elsewhere.
     */
    val productDetailsCache: LinkedHashMap<String, ProductDetails> = LinkedHashMap()
    @kotlin.jvm.JvmField
    var lastAttemptTime = 0L
    @kotlin.jvm.JvmField
    var connectionFailed = false

    /**
     * The feature flag starts from the stored preference so observers see the persisted state
     * before any purchase query finishes; a missing preferences instance fails here with a null
     * assertion.
     */
    init {
        application = app
        featureEnabled = MutableLiveData<Boolean?>(
            PrefKeys.getInstance()!!.isFeatureEnabled()
        )
        purchasePending = MutableLiveData<Boolean?>(false)
    }

    fun queryProductDetails(productType: String, productIds: List<String>) {
        val productList = ArrayList<QueryProduct>()
        for (productId in productIds) {
            val productBuilder = ProductBuilder()
            productBuilder.productId = productId
            productBuilder.productType = productType
            // Product type is checked only after both fields are set; a "first_party" type is
            // always rejected because this builder never sets a serialized doc id.
            if ("first_party" == productType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.productId as String? == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.productType as String? == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            productList.add(QueryProduct(productBuilder))
        }
        val paramsBuilder = QueryProductDetailsParams()
        // An empty id list is rejected here, after the loop, so passing no ids throws rather than
        // issuing an empty query.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // "play_pass_subs" is left out of the type set, so it may be mixed with one other type;
        // any two other distinct types throw.
        val productTypes = HashSet<Any?>()
        for (product in productList) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.productList = zzu.zzj(productList)
        val client = billingClient
        val params = QueryProductDetailsParams(paramsBuilder)
        val listener = ProductDetailsCallback(this, 18)
        val result: BillingResult
        val productDetailsList: ArrayList<Any?>
        // Each early-failure branch still reports to the listener with an empty list, so the
        // caller always gets exactly one callback.
        if (!client.isReady()) {
            val logger = client.billingLogger
            result = BillingResults.SERVICE_DISCONNECTED
            logger.logFailure(BillingEvents.failure(2, 7, result))
            productDetailsList = ArrayList()
        } else if (!client.productDetailsSupported) {
            zzb.zzj("BillingClient", "Querying product details is not supported.")
            val logger = client.billingLogger
            result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED
            logger.logFailure(BillingEvents.failure(20, 7, result))
            productDetailsList = ArrayList()
        } else {
            // A non-null return means the task was queued with a 30 second timeout and the
            // listener will be called from the task or its timeout runnable; returning here avoids
            // a second callback.
            if (client.executeAsync(
                    BillingTask(client, params, listener, 1),
                    30000L,
                    DispatchRunnable(client, listener, 14),
                    client.currentThreadHandler()
                ) != null
            ) {
                return
            }
            // Reaching this point means the task could not be scheduled, so the current connection
            // state is reported instead.
            result = client.connectionStateResult()
            client.billingLogger.logFailure(BillingEvents.failure(25, 7, result))
            productDetailsList = ArrayList()
        }
        listener.onProductDetailsResponse(result, productDetailsList)
    }

    override fun onResume(owner: LifecycleOwner) {}
    override fun onCreate(owner: LifecycleOwner) {
        startConnection()
    }

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Returns true only when a new connection attempt was started; an already ready client, or an
     * exception while starting, gives false.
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

    /**
     * Teardown runs only while the client is ready; a client that never connected is left as is
     * and keeps its state.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.isReady()) {
            val client = billingClient
            client.billingLogger.logApiEvent(BillingEvents.apiEvent(12))
            try {
                client.broadcastManager.destroy()
                if (client.serviceConnection != null) {
                    val connection = client.serviceConnection
                    // The listener is cleared under the connection lock so a late service callback
                    // cannot reach this object after teardown.
                    synchronized(connection.lock) {
                        connection.listener = null
                        connection.disconnected = true
                    }
                }
                // Unbinding happens only when both a connection and a bound service exist, since
                // unbinding an unbound connection throws.
                if (client.serviceConnection != null && client.service != null) {
                    zzb.zzi("BillingClient", "Unbinding from service.")
                    client.context.unbindService(client.serviceConnection)
                    client.serviceConnection = null
                }
                client.service = null
                val executor = client.executorService
                if (executor != null) {
                    executor.shutdownNow()
                    client.executorService = null
                }
            } catch (e: Exception) {
                zzb.zzk("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                client.clientState = 3
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    /**
     * Each call builds a new client and drops the reference to the old one without ending it; the
     * failure flag is reset first so a stale failure is not seen by the new attempt.
     */
    fun startConnection() {
        connectionFailed = false
        // A null application context throws before any client is created.
        billingClient = BillingClientImpl(
            application.applicationContext
                ?: throw IllegalArgumentException("Please provide a valid Context."),
            this
        )
        // A fresh scope on the IO dispatcher, not tied to any lifecycle, runs the connection work
        // off the main thread.
        CoroutineScope(Job() + Dispatchers.IO).launch(block = ReconnectCoroutine(this, null))
    }

    /**
     * Builds purchase params for a single product and launches the purchase screen; the result is
     * only logged to analytics, and purchases arrive later through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val productDetailsParams: ProductDetailsParams
        if (productDetails.productType == "subs") {
            // A subscription with no offer, or no token on its first offer, returns silently
            // without launching anything or logging an event.
            val offerDetails = productDetails.subscriptionOfferDetails?.get(0) ?: return
            val offerToken = offerDetails.offerToken ?: return
            val builder = ProductDetailsParamsBuilder(null as BuilderOptions?)
            builder.productDetails = productDetails
            if (productDetails.oneTimePurchaseOfferDetails != null) {
                builder.offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            }
            // For subscriptions the first subscription offer token always overrides any one-time
            // offer token set just above.
            builder.offerToken = offerToken
            zzm.zzc(
                builder.productDetails as ProductDetails?,
                "ProductDetails is required for constructing ProductDetailsParams."
            )
            zzm.zzc(
                builder.offerToken as String?,
                "offerToken is required for constructing ProductDetailsParams."
            )
            productDetailsParams = ProductDetailsParams(builder)
        } else {
            val builder = ProductDetailsParamsBuilder(null as BuilderOptions?)
            builder.productDetails = productDetails
            // Non-subscription products take their token from the one-time offer; when that is
            // null the next check throws.
            if (productDetails.oneTimePurchaseOfferDetails != null) {
                builder.offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            }
            zzm.zzc(
                builder.productDetails as ProductDetails?,
                "ProductDetails is required for constructing ProductDetailsParams."
            )
            zzm.zzc(
                builder.offerToken as String?,
                "offerToken is required for constructing ProductDetailsParams."
            )
            productDetailsParams = ProductDetailsParams(builder)
        }
        // The list always holds exactly one entry, so the multi-product type and package checks
        // below can only pass.
        val productDetailsParamsList = listOf(productDetailsParams)
        val paramsList = ArrayList(productDetailsParamsList)
        val hasProducts = !paramsList.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = paramsList[0]
        for (index in 0 until paramsList.size) {
            val params = paramsList[index]
            if (params == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (index != 0) {
                val details = params.productDetails
                if (details.productType != firstParams.productDetails.productType && details.productType != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = firstParams.productDetails.parsedJson.optString("packageName")
        for (params in paramsList) {
            if (firstParams.productDetails.productType != "play_pass_subs"
                && params.productDetails.productType != "play_pass_subs"
                && packageName != params.productDetails.parsedJson.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val flowParams = BillingFlowParams()
        // The package-name flag only counts as an extra parameter when the product JSON has a
        // non-empty "packageName".
        flowParams.hasPackageName =
            hasProducts && !paramsList[0].productDetails.parsedJson.optString("packageName").isEmpty()
        flowParams.obfuscatedAccountId = null
        flowParams.obfuscatedProfileId = null
        // Both checks are on null, so no old purchase and no external transaction id are ever
        // supplied and this conflict check never throws.
        val oldPurchaseProvided = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
        val externalTransactionIdProvided = !TextUtils.isEmpty(null)
        if (oldPurchaseProvided != 0 && externalTransactionIdProvided) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        val billingFlowParamsBuilder = SubscriptionUpdateParams(null)
        billingFlowParamsBuilder.oldPurchaseToken = null
        billingFlowParamsBuilder.replaceProrationMode = 0
        billingFlowParamsBuilder.replacementMode = 0
        billingFlowParamsBuilder.originalExternalTransactionId = null
        flowParams.subscriptionUpdateParams = billingFlowParamsBuilder
        flowParams.skuDetailsList = ArrayList<Any?>()
        flowParams.isOfferPersonalized = false
        flowParams.productDetailsParamsList = zzu.zzj(paramsList)
        val client = billingClient
        val ready = client.isReady()
        val handler = client.uiHandler
        // The block yields the launch result; each failure path logs an event and posts the
        // failure to the purchases listener before returning it.
        val result: BillingResult = run launchFlow@{
            val logger: BillingLogger
            val failureResult: BillingResult
            val failureEvent: zzfb
            if (!ready) {
                logger = client.billingLogger
                failureResult = BillingResults.SERVICE_DISCONNECTED
                failureEvent = BillingEvents.failure(2, 2, failureResult)
            } else {
                val skuDetailsList = ArrayList<Any?>()
                skuDetailsList.addAll(flowParams.skuDetailsList)
                val productParamsList = flowParams.productDetailsParamsList
                // The sku-details list is always empty here, so this cast only checks a null first
                // element.
                TypeCheck.checkCast(zzz.zza(skuDetailsList, null))
                val firstProductParams = zzz.zza(productParamsList, null) as ProductDetailsParams
                val firstDetails = firstProductParams.productDetails
                val productId = firstDetails.productId
                val productType = firstDetails.productType
                if (productType == "subs" && !client.subscriptionsSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
                    logger = client.billingLogger
                    failureResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED
                    failureEvent = BillingEvents.failure(9, 2, failureResult)
                } else {
                    // Any value set beyond the defaults counts as an extra parameter; with the
                    // values set above only the package-name flag can make this 1.
                    val hasExtraParams = if (flowParams.obfuscatedAccountId == null
                        && flowParams.obfuscatedProfileId == null
                        && flowParams.subscriptionUpdateParams.originalExternalTransactionId as String? == null
                        && flowParams.subscriptionUpdateParams.replaceProrationMode == 0
                        && flowParams.subscriptionUpdateParams.replacementMode == 0
                        && !flowParams.hasPackageName && !flowParams.isOfferPersonalized
                    ) 0 else 1
                    if (hasExtraParams != 0 && !client.extraParamsSupported) {
                        zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
                        logger = client.billingLogger
                        failureResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED
                        failureEvent = BillingEvents.failure(18, 2, failureResult)
                    } else if (skuDetailsList.size > 1 && !client.multiItemSupported) {
                        zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
                        logger = client.billingLogger
                        failureResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED
                        failureEvent = BillingEvents.failure(19, 2, failureResult)
                    } else if (productParamsList.isEmpty() || client.productDetailsSupported) {
                        val errorCode: Int
                        run buyIntent@{
                            val callable: Callable<*>
                            // Clients without extra-param support fall back to a plain buy-intent
                            // task that carries only the product id and type.
                            if (client.extraParamsSupported) {
                                val pendingPurchasesEnabled = client.pendingPurchasesEnabled
                                val alternativeBillingEnabled = client.alternativeBillingEnabled
                                val bundle = Bundle()
                                bundle.putString("playBillingLibraryVersion", client.libraryVersion)
                                val updateParams = flowParams.subscriptionUpdateParams
                                val replacementMode = updateParams.replacementMode
                                // A non-zero replacement mode takes priority over the older
                                // proration mode; both go under the same "prorationMode" key.
                                if (replacementMode != 0) {
                                    bundle.putInt("prorationMode", replacementMode)
                                } else {
                                    val prorationMode = updateParams.replaceProrationMode
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode)
                                    }
                                }
                                if (!TextUtils.isEmpty(flowParams.obfuscatedAccountId)) {
                                    bundle.putString("accountId", flowParams.obfuscatedAccountId)
                                }
                                if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId)
                                }
                                if (flowParams.isOfferPersonalized) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList(
                                        "skusToReplace",
                                        ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                                    )
                                }
                                if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.oldPurchaseToken as String?)) {
                                    bundle.putString(
                                        "oldSkuPurchaseToken",
                                        flowParams.subscriptionUpdateParams.oldPurchaseToken as String?
                                    )
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null)
                                }
                                if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.originalExternalTransactionId as String?)) {
                                    bundle.putString(
                                        "originalExternalTransactionId",
                                        flowParams.subscriptionUpdateParams.originalExternalTransactionId as String?
                                    )
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null)
                                }
                                if (pendingPurchasesEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true)
                                }
                                if (alternativeBillingEnabled) {
                                    bundle.putBoolean("enableAlternativeBilling", true)
                                }
                                // Only product details are used in this flow, so the legacy
                                // sku-details branch is never taken.
                                if (!skuDetailsList.isEmpty()) {
                                    val skuDetailsTokens = ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    val iterator = skuDetailsList.iterator()
                                    if (iterator.hasNext()) {
                                        TypeCheck.checkCast(iterator.next())
                                        throw NullPointerException()
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                    }
                                    if (skuDetailsList.size > 1) {
                                        val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                        val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                        if (1 < skuDetailsList.size) {
                                            TypeCheck.checkCast(skuDetailsList[1])
                                            throw NullPointerException()
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                    }
                                } else {
                                    // Capacity is the count minus one because the first product is
                                    // sent as the main item; with one product the lists stay
                                    // empty.
                                    val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                                    val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                                    val skuDetailsTokens = ArrayList<String>()
                                    val offerTokens = ArrayList<String>()
                                    val serializedDocIds = ArrayList<String>()
                                    for (index in 0 until productParamsList.size) {
                                        val params = productParamsList[index] as ProductDetailsParams
                                        val details = params.productDetails
                                        if (!details.skuDetailsToken.isEmpty()) {
                                            skuDetailsTokens.add(details.skuDetailsToken)
                                        }
                                        // Every product adds an offer token, so
                                        // "SKU_OFFER_ID_TOKEN_LIST" is always present when this
                                        // branch runs.
                                        offerTokens.add(params.offerToken)
                                        val serializedDocId = details.serializedDocid
                                        if (!TextUtils.isEmpty(serializedDocId)) {
                                            serializedDocIds.add(serializedDocId)
                                        }
                                        // Index 0 is skipped because the first product is passed
                                        // separately as productId and productType.
                                        if (index > 0) {
                                            additionalSkus.add((productParamsList[index] as ProductDetailsParams).productDetails.productId)
                                            additionalSkuTypes.add((productParamsList[index] as ProductDetailsParams).productDetails.productType)
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                    }
                                }
                                // A client that cannot accept offer tokens fails here with code 21
                                // rather than sending a request it would reject.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenSupported) {
                                    logger = client.billingLogger
                                    failureResult = BillingResults.OFFER_TOKEN_NOT_SUPPORTED
                                    errorCode = 21
                                    return@buyIntent
                                }
                                val firstProductDetails = firstProductParams.productDetails
                                val hasSkuPackageName: Int
                                if (!TextUtils.isEmpty(firstProductDetails.parsedJson.optString("packageName"))) {
                                    bundle.putString(
                                        "skuPackageName",
                                        firstProductDetails.parsedJson.optString("packageName")
                                    )
                                    hasSkuPackageName = 1
                                } else {
                                    hasSkuPackageName = 0
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null)
                                }
                                val intent = activity.intent
                                // A missing activity intent is only logged; the purchase still
                                // goes ahead without proxy details.
                                if (intent == null) {
                                    zzb.zzj("BillingClient", "Activity's intent is null.")
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                    bundle.putString("proxyPackage", proxyPackage)
                                    try {
                                        bundle.putString(
                                            "proxyPackageVersion",
                                            client.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                        )
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        bundle.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                // The first supported feature in this order picks the API version
                                // sent with the request: product details gives 17, package name
                                // 15, pending purchases 9, otherwise 6.
                                val apiVersion = if (client.productDetailsSupported && !productParamsList.isEmpty()) 17
                                else if (client.packageNameSupported && hasSkuPackageName != 0) 15
                                else if (client.pendingPurchasesEnabled) 9
                                else 6
                                callable = BuyIntentTask(client, apiVersion, productId, productType, flowParams, bundle)
                            } else {
                                callable = BillingTask(client, productId, productType, 3)
                            }
                            // The task and the wait both use 5 seconds; on timeout or cancellation
                            // the call returns a timeout failure instead of blocking the caller.
                            val future = client.executeAsync(callable, 5000L, null, handler)
                            try {
                                val buyBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                val responseCode = zzb.zzb(buyBundle, "BillingClient")
                                val debugMessage = zzb.zzf(buyBundle, "BillingClient")
                                if (responseCode != 0) {
                                    zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                    val buyResult = BillingResult()
                                    buyResult.responseCode = responseCode
                                    buyResult.debugMessage = debugMessage
                                    client.billingLogger.logFailure(BillingEvents.failure(3, 2, buyResult))
                                    // The failure is posted to the listener only if the thread was
                                    // not interrupted; Thread.interrupted also clears the
                                    // interrupt flag.
                                    if (!Thread.interrupted()) {
                                        handler.post(DispatchRunnable(client, buyResult, 18))
                                    }
                                    return@launchFlow buyResult
                                }
                                val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                proxyIntent.putExtra(
                                    "BUY_INTENT",
                                    buyBundle!!.getParcelable<PendingIntent>("BUY_INTENT")
                                )
                                activity.startActivity(proxyIntent)
                            } catch (e: TimeoutException) {
                                zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                logger = client.billingLogger
                                failureResult = BillingResults.SERVICE_TIMEOUT
                                errorCode = 4
                                return@buyIntent
                            } catch (e: CancellationException) {
                                zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                logger = client.billingLogger
                                failureResult = BillingResults.SERVICE_TIMEOUT
                                errorCode = 4
                                return@buyIntent
                            } catch (e: Exception) {
                                zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                                logger = client.billingLogger
                                failureResult = BillingResults.SERVICE_DISCONNECTED
                                errorCode = 5
                                return@buyIntent
                            }
                            return@launchFlow BillingResults.OK
                        }
                        failureEvent = BillingEvents.failure(errorCode, 2, failureResult)
                    } else {
                        zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                        logger = client.billingLogger
                        failureResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED
                        failureEvent = BillingEvents.failure(20, 2, failureResult)
                    }
                }
            }
            logger.logFailure(failureEvent)
            if (!Thread.interrupted()) {
                handler.post(DispatchRunnable(client, failureResult, 18))
            }
            failureResult
        }
        // Analytics names are cut to at most 40 characters; every name here is shorter, so the cut
        // leaves them whole.
        if (result.responseCode == 0) {
            // Ids not listed here log nothing on success; any failure logs a single failure event
            // whatever the product.
            when (productDetails.productId) {
                "sub.monthly1", "sub.monthly2", "sub.monthly3", "sub.monthly" -> {
                    val eventName = "zz_launch_billing_monthly"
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
     * Products are queried only after a successful setup; on failure the flag is set and nothing
     * retries from here.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        if (responseCode == 0) {
            CoroutineScope(Job() + Dispatchers.IO).launch(block = QueryProductsCoroutine(this, null))
        } else {
            connectionFailed = true
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Any?>?) {
        val responseCode = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        // 0 is success, 7 means the item is already owned so purchases are re-queried, and -1
        // means the service disconnected so a reconnect is tried; other codes are ignored.
        when (responseCode) {
            // Purchases are turned into a set, so duplicates are processed once; a null list on
            // success does nothing.
            0 -> if (purchases != null) {
                processPurchases(purchases.toSet(), false)
            }

            7 -> queryPurchases(false)
            -1 -> reconnect()
        }
    }

    /**
     * The restore flag is passed on to the coroutine; the work runs on IO in a scope not tied to
     * any lifecycle.
     */
    fun processPurchases(allPurchases: Set<Any?>?, restore: Boolean) {
        CoroutineScope(Job() + Dispatchers.IO).launch(
            block = ProcessPurchasesCoroutine(allPurchases, this, restore, null)
        )
    }

    fun queryPurchases(restore: Boolean) {
        CoroutineScope(Job() + Dispatchers.IO).launch(block = RestorePurchasesCoroutine(this, restore, null))
    }

    companion object {
        @Volatile
        private var instance: BillingClientLifecycle? = null

        /**
         * Double-checked locking on a volatile field creates the instance once; later calls ignore
         * the app argument.
         */
        fun getInstance(app: Application): BillingClientLifecycle {
            return instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(app).also { instance = it }
            }
        }

        /**
         * Product ids queried as one-time products; they must match the ids used in the analytics
         * branches above.
         */
        @kotlin.jvm.JvmField
        val inAppSkus: List<String> = listOf("onetime")

        /**
         * Subscription product ids; every id here appears in the analytics mapping in
         * launchBillingFlow.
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
