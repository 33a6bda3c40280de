/*
 * Coroutine body that refreshes billing data through the lifecycle. It requests product details
 * for the in-app and subscription product lists, then queries purchases, all in one call with no
 * suspension points.
 */
package app.billing.restore;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class QueryProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Lifecycle whose billing queries this coroutine starts.
     */
    public final BillingClientLifecycle lifecycle;

    public QueryProductsCoroutine(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance bound to the new continuation; the scope argument is not used.
        return new QueryProductsCoroutine(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point: builds a fresh copy and runs its body directly with Unit as the resume
        // value.
        return ((QueryProductsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List inAppSkus = BillingClientLifecycle.inAppSkus;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        // The type strings "inapp" and "subs" match the Play Billing product type values.
        billingClientLifecycle.queryProductDetails("inapp", inAppSkus);
        billingClientLifecycle.queryProductDetails("subs", BillingClientLifecycle.subscriptionSkus);
        // Called only after both product detail requests have been started, with false passed
        // through unchanged.
        billingClientLifecycle.queryPurchases(false);
        return Unit.INSTANCE;
    }
}
