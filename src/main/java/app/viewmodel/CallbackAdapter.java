package app.viewmodel;

import com.google.android.gms.tasks.OnSuccessListener;

import callbacks.ValueConsumer;
import checks.RuntimeChecks;
import functions.ErrorHandler;

// Shared by several callback sites; every variant forwards the value to the callback.
public final class CallbackAdapter implements OnSuccessListener, ValueConsumer {
    public final int classId;
    public final ErrorHandler callback;

    public CallbackAdapter(int classId, ErrorHandler errorHandler) {
        this.classId = classId;
        this.callback = errorHandler;
    }

    @Override
    public void accept(Object obj) {
        int classId = this.classId;
        ErrorHandler errorHandler = this.callback;
        switch (classId) {
            case 0:
                // Fails fast if the stored callback is null before anything is forwarded to it.
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 1:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 2:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 3:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 4:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 5:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 6:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 7:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 8:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            default:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int classId = this.classId;
        ErrorHandler errorHandler = this.callback;
        switch (classId) {
            case 0:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 1:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            case 2:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
            default:
                RuntimeChecks.checkParameterNotNull(errorHandler, "$tmp0");
                errorHandler.invoke(obj);
                return;
        }
    }
}
