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
 * Suspend block that asks the billing lifecycle to reconnect, with no other side effect.
 */
public final class ReconnectCoroutine extends SuspendBlock implements ResultCallback {
    public final BillingClientLifecycle lifecycle;

    public ReconnectCoroutine(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        // The arity of 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReconnectCoroutine(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance bound to the given continuation and starts it with
        // Unit.
        return ((ReconnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in on resume is rethrown here before any reconnect is attempted.
        RuntimeChecks.throwOnFailure(obj);
        m_2 handler = BillingClientLifecycle.analyticsHolder;
        this.lifecycle.reconnect();
        return Unit.INSTANCE;
    }
}
