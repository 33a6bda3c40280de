/*
 * A two-argument suspend lambda that takes a UiState from a flow and posts it to the activity's
 * stateLiveData. create copies the lambda for each emitted value and stores that value in state.
 * invokeSuspend then posts it.
 */
package app.tvremote.upgrade;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import state.UiState;

import kotlin.Unit;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ServiceBoundActivity activity;
    public Object state;

    public StateCollector(ServiceBoundActivity serviceBoundActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = serviceBoundActivity;
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        ResultKt.throwOnFailure(obj);
        UiState uiState = (UiState) state;
        // postValue hands the value to the main thread, so this works when the flow is collected
        // off the main thread.
        activity.stateLiveData.postValue(uiState);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation) {
        StateCollector imageHandler = new StateCollector(activity, continuation);
        // The emitted value is kept here because invokeSuspend only receives Unit.
        imageHandler.state = obj;
        return imageHandler;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        // Each call builds a new instance for its value and runs it straight away.
        return ((StateCollector) create((UiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
