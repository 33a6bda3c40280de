/*
 * Coroutine body that only calls reconnect on the lifecycle; having no suspension points, it
 * finishes within the call that starts it.
 */
package app.billing.restore;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import kotlin.jvm.functions.Function2;

public final class ReconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Lifecycle whose connection is restarted.
     */
    public final BillingClientLifecycle lifecycle;

    public ReconnectCoroutine(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance bound to the new continuation; the scope argument is not used.
        return new ReconnectCoroutine(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point: builds a fresh copy and runs its body directly with Unit as the resume
        // value.
        return ((ReconnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BillingClientLifecycle.Companion handler = BillingClientLifecycle.Companion;
        // An exception thrown by reconnect reaches whoever launched or invoked the coroutine.
        this.lifecycle.reconnect();
        return Unit.INSTANCE;
    }
}
