/*
 * Adapts a Kotlin Function1 to two listener interfaces, the Play services task success listener
 * and the RxJava Consumer, so one object can be handed to either API. Both entry points read
 * classId, switch on it and pass the received value to callback, discarding whatever the function
 * returns.
 */
package app.viewmodel;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Shared by several callback sites; every variant forwards the value to the callback.
public final class CallbackAdapter implements OnSuccessListener, Consumer {
    /**
     * Chooses the switch case in both methods. Each case, default included, runs the same two
     * steps, so any int value gives the same behavior.
     */
    public final int classId;
    /**
     * Must be non-null when a value arrives, because each case checks it under the name $tmp0
     * before invoking it.
     */
    public final Function1 callback;

    /**
     * The parameter named errorHandler is stored as callback and is also invoked with success
     * values.
     */
    public CallbackAdapter(int classId, Function1 errorHandler) {
        this.classId = classId;
        this.callback = errorHandler;
    }

    /**
     * Called by RxJava with each emitted item, which reaches callback unchanged.
     */
    @Override
    public void accept(Object obj) {
        int classId = this.classId;
        Function1 errorHandler = this.callback;
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
        }
    }

    /**
     * Called by a Play services Task after it succeeds, with the task's result. The result is
     * forwarded in the same way as an RxJava item.
     */
    @Override
    public void onSuccess(Object obj) {
        int classId = this.classId;
        Function1 errorHandler = this.callback;
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
        }
    }
}
