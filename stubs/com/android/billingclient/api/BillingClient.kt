/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing and billing-ktx), a billing
 * service that cannot be had here: only the members the app calls. The client connects at once,
 * answers product queries from its own catalogue (the app's product ids with their prices) and
 * answers unpaid: it holds no purchases, and a purchase flow ends, cancelled, without one. Only a
 * test's own call (BillingClient.handPurchase) hands it a purchase.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class BillingResult(val responseCode: Int, val debugMessage: String)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>)
}

interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

/** A purchase as the store signs it: its JSON (orderId, productId, purchaseState, purchaseToken, acknowledged) and signature. */
class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val products: List<String> = listOf(json.optString("productId"))
    val purchaseToken: String? = json.optString("purchaseToken").ifEmpty { null }

    /** 1 purchased, 2 pending (the JSON's purchaseState 0 and 4), 0 otherwise. */
    val purchaseState: Int
        get() = when (json.optInt("purchaseState", 0)) { 0 -> 1; 4 -> 2; else -> 0 }
    var isAcknowledged: Boolean = json.optBoolean("acknowledged", false)
        internal set
}

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: MutableList<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases internal constructor(val pricingPhaseList: MutableList<PricingPhase>)
    class PricingPhase internal constructor(val formattedPrice: String, val priceAmountMicros: Long)
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this
        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class QueryProductDetailsParams private constructor(internal val products: List<Product>) {
    class Product private constructor(internal val productId: String, internal val productType: String) {
        class Builder internal constructor() {
            private var productId: String? = null
            private var productType: String? = null
            fun setProductId(productId: String): Builder = apply { this.productId = productId }
            fun setProductType(productType: String): Builder = apply { this.productType = productType }
            fun build(): Product = Product(
                productId ?: throw IllegalArgumentException("Product id must be provided."),
                productType ?: throw IllegalArgumentException("Product type must be provided."),
            )
        }

        companion object {
            @JvmStatic fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var products: List<Product> = emptyList()
        fun setProductList(productList: List<Product>): Builder = apply { products = productList }
        fun build(): QueryProductDetailsParams {
            require(products.isNotEmpty()) { "Product list cannot be empty." }
            return QueryProductDetailsParams(products)
        }
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(internal val productType: String) {
    class Builder internal constructor() {
        private var productType: String? = null
        fun setProductType(productType: String): Builder = apply { this.productType = productType }
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType ?: throw IllegalArgumentException("Product type must be set"))
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null
        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(internal val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(internal val productDetails: ProductDetails, internal val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }
            fun build(): ProductDetailsParams = ProductDetailsParams(
                productDetails ?: throw IllegalArgumentException("ProductDetails is required"), offerToken,
            )
        }

        companion object {
            @JvmStatic fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder = apply { list = productDetailsParamsList }
        fun build(): BillingFlowParams {
            require(list.isNotEmpty()) { "Details of the products must be provided." }
            return BillingFlowParams(list)
        }
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this
        fun build(): BillingClient = BillingClient(listener).also { current = it }
    }

    private var ready = false

    fun isReady(): Boolean = ready

    /** Connects at once; the listener hears of it on the main thread, as from the store. */
    fun startConnection(listener: BillingClientStateListener) {
        ready = true
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        ready = false
    }

    fun isFeatureSupported(feature: String): BillingResult =
        result(if (!ready) BillingResponseCode.SERVICE_DISCONNECTED else if (feature == FeatureType.SUBSCRIPTIONS) BillingResponseCode.OK else BillingResponseCode.DEVELOPER_ERROR)

    /** The catalogue's products of the ids and types asked for. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = ArrayList<ProductDetails>()
        for (product in params.products) {
            catalogue.firstOrNull { it.productId == product.productId && it.productType == product.productType }?.let { found.add(it) }
        }
        listener.onProductDetailsResponse(result(if (ready) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED), found)
    }

    /** Opens the purchase flow, which the user leaves without buying: no purchase comes of it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        main.post { listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
        return result(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(handed) { handed.firstOrNull { it.purchaseToken == params.purchaseToken } }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(result(if (purchase != null) BillingResponseCode.OK else 8))
    }

    internal fun purchases(productType: String): List<Purchase> = synchronized(handed) {
        handed.filter { purchase -> catalogue.any { it.productId in purchase.products && it.productType == productType } }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        private val handed = ArrayList<Purchase>()
        private var current: BillingClient? = null

        private val catalogue: List<ProductDetails> = listOf(ProductDetails("onetime", ProductType.INAPP,
            ProductDetails.OneTimePurchaseOfferDetails("$19.99"), null)) +
            listOf("sub.monthly", "sub.monthly1", "sub.monthly2", "sub.monthly3").map { subscription(it, "$2.99", false) } +
            listOf("sub.yearly.trial", "sub.yearly.trial1", "sub.yearly.trial2", "sub.yearly.trial3").map { subscription(it, "$14.99", true) }

        /** A subscription's offers: with a trial, the free trial first, then the base plan. */
        private fun subscription(id: String, price: String, trial: Boolean): ProductDetails {
            val micros = (price.removePrefix("$").toDouble() * 1_000_000).toLong()
            val base = ProductDetails.PricingPhase(price, micros)
            val offers = mutableListOf(ProductDetails.SubscriptionOfferDetails("$id-base", ProductDetails.PricingPhases(mutableListOf(base))))
            if (trial) {
                offers.add(0, ProductDetails.SubscriptionOfferDetails("$id-trial",
                    ProductDetails.PricingPhases(mutableListOf(ProductDetails.PricingPhase("Free", 0L), base))))
            }
            return ProductDetails(id, ProductType.SUBS, null, offers)
        }

        private fun result(code: Int) = BillingResult(code, if (code == BillingResponseCode.OK) "" else "stand-in billing: code $code")

        @JvmStatic fun newBuilder(context: Context): Builder = Builder()

        /**
         * A test's own call: the store holds this purchase from now on, and the client's listener
         * hears of it as of a finished purchase flow.
         */
        @JvmStatic fun handPurchase(purchase: Purchase) {
            synchronized(handed) { handed.add(purchase) }
            main.post { current?.listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase)) }
        }
    }
}

/** billing-ktx: the purchases of a type the store holds (none unless a test handed one). */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingResult(if (isReady()) 0 else -1, ""), if (isReady()) purchases(params.productType) else emptyList())
