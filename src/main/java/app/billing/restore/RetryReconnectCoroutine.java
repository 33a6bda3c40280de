/*
 * Coroutine body launched by PurchaseResultTask action 0. It calls reconnect on the lifecycle and
 * then advances the lifecycle's lastAttemptTime by 5.
 */
package app.billing.restore;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import kotlin.jvm.functions.Function2;

public final class RetryReconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Lifecycle whose connection is restarted and whose attempt counter is advanced.
     */
    public final BillingClientLifecycle lifecycle;

    public RetryReconnectCoroutine(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance bound to the new continuation; the scope argument is not used.
        return new RetryReconnectCoroutine(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point: builds a fresh copy and runs its body directly with Unit as the resume
        // value.
        return ((RetryReconnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BillingClientLifecycle.Companion handler = BillingClientLifecycle.Companion;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        billingClientLifecycle.reconnect();
        // Runs only after reconnect returns, so if reconnect throws the value is unchanged. For
        // example, 100 becomes 105.
        billingClientLifecycle.lastAttemptTime += 5L;
        return Unit.INSTANCE;
    }
}
