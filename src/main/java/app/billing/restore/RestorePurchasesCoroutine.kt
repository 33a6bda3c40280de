/*
 * Collects the purchases the user owns from the billing client into one set, first one-time
 * products and then subscriptions when the feature check answers OK. It then passes that set and
 * the refresh flag to processPurchases, once per call on either path.
 */
package app.billing.restore

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import solmenia.app.tvremote.billing.BillingClientLifecycle

/**
 * Restores purchases by querying both in-app and subscription products.
 * Subscriptions are only queried when the billing client supports them.
 */
suspend fun BillingClientLifecycle.restorePurchases(refresh: Boolean) {
    // A HashSet combines both query results, so a Purchase equal to one already added is kept only
    // once.
    val purchasesSet = HashSet<Purchase>()

    // Query for in-app purchases (one-time products)
    val purchasesResult = billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    )
    purchasesSet.addAll(purchasesResult.purchasesList)

    // Query for Subscriptions
    val subscriptionsSupported = billingClient
        .isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).let {
            when (it.responseCode) {
                // If the service has disconnected, reconnect() is started and subscriptions count
                // as unsupported for this call, so only in-app purchases are processed. Any code
                // other than OK skips subscriptions in the same way, but without reconnecting.
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    reconnect()
                    false
                }
                BillingClient.BillingResponseCode.OK -> true
                else -> false
            }
        }
    if (!subscriptionsSupported) {
        processPurchases(purchasesSet, refresh)
        return
    }
    val subsResult = billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    )
    purchasesSet.addAll(subsResult.purchasesList)

    // Process combined results
    processPurchases(purchasesSet, refresh)
}
