package app.billing.restore;

import base.Unit;

import checks.RuntimeChecks;

import continuations.Continuation;

import coroutines.SuspendBlock;

import dispatch.CoroutineScope;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import functions.ResultCallback;

import java.util.List;

/**
 * Suspend block that loads product details for both product types and then reads the current
 * purchases.
 */
public final class QueryProductsCoroutine extends SuspendBlock implements ResultCallback {
    public final BillingClientLifecycle lifecycle;

    public QueryProductsCoroutine(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryProductsCoroutine(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryProductsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeChecks.throwOnFailure(obj);
        List inAppSkus = BillingClientLifecycle.inAppSkus;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        // In-app products and subscriptions are queried with their own SKU lists and type strings.
        BillingClientLifecycle.queryProductDetails(billingClientLifecycle, "inapp", inAppSkus);
        BillingClientLifecycle.queryProductDetails(billingClientLifecycle, "subs", BillingClientLifecycle.subscriptionSkus);
        // Passing false asks queryPurchases not to notify the user about the result.
        billingClientLifecycle.queryPurchases(false);
        return Unit.INSTANCE;
    }
}
