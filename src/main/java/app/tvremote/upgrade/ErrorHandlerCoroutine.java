/*
 * A three-argument suspend lambda with the shape of a Flow error handler: it receives a
 * FlowCollector, a Throwable and a Continuation. Each call builds a fresh instance with the same
 * mode and runs it at once. The instance completes with Unit, so the error is dropped and the flow
 * ends without rethrowing. Both modes behave the same.
 */
package app.tvremote.upgrade;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ErrorHandlerCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int mode;

    @Override
    public final Object invoke(Object error2, Object throwable, Object obj3) {
        // Both branches apply the same casts, so the mode has no effect here.
        return switch (mode) {
            case 0 -> invoke((FlowCollector) error2, (Throwable) throwable, (Continuation) obj3);
            default -> invoke((FlowCollector) error2, (Throwable) throwable, (Continuation) obj3);
        };
    }

    public final Object invoke(FlowCollector collector, Throwable error, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        return switch (this.mode) {
            case 0 -> {
                // The error and the collector are not passed on; the new instance only needs the
                // completion continuation.
                new ErrorHandlerCoroutine(0, completion).invokeSuspend(unit);
                yield unit;
            }
            default -> {
                new ErrorHandlerCoroutine(1, completion).invokeSuspend(unit);
                yield unit;
            }
        };
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        return switch (mode) {
            case 0 -> {
                // Rethrows only if the resumed value is a failed Result; Unit passes straight
                // through.
                ResultKt.throwOnFailure(obj);
                yield Unit.INSTANCE;
            }
            default -> {
                ResultKt.throwOnFailure(obj);
                yield Unit.INSTANCE;
            }
        };
    }

    public ErrorHandlerCoroutine(
            int mode,
            Continuation completion) {
        // 3 is the lambda's arity, which matches Function3.
        super(3, completion);
        this.mode = mode;
    }
}
