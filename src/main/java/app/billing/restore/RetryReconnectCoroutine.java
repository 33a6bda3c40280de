package app.billing.restore;

import base.Unit;

import checks.RuntimeChecks;

import com.bumptech.glide.manager.m_2;

import continuations.Continuation;

import coroutines.SuspendBlock;

import dispatch.CoroutineScope;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import functions.ResultCallback;

/**
 * Suspend block that reconnects and then moves the last attempt time forward.
 */
public final class RetryReconnectCoroutine extends SuspendBlock implements ResultCallback {
    public final BillingClientLifecycle lifecycle;

    public RetryReconnectCoroutine(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetryReconnectCoroutine(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryReconnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeChecks.throwOnFailure(obj);
        m_2 handler = BillingClientLifecycle.analyticsHolder;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        billingClientLifecycle.reconnect();
        // The time is raised by 5 after every retry, so repeated retries push it further each
        // time.
        billingClientLifecycle.lastAttemptTime += 5L;
        return Unit.INSTANCE;
    }
}
