/*
 * Resumes a suspended coroutine once a Play services Task finishes. The listener is registered on
 * the task, and onComplete turns the outcome into a success value, a failure or a cancellation of
 * the stored continuation.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.ResultKt;

public final class TaskResumer implements OnCompleteListener {
    public final CancellableContinuation continuation;

    public TaskResumer(CancellableContinuationImpl take) {
        this.continuation = take;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The exception is checked before isCanceled, so a cancelled task that carries an
        // exception resumes with a failure instead of cancelling.
        Exception e = task.getException();
        CancellableContinuation continuation = this.continuation;
        Object result;
        if (e == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            }
            // The raw result is passed as a successful Result value, which may be null.
            result = task.getResult();
        } else {
            result = ResultKt.createFailure(e);
        }
        continuation.resumeWith(result);
    }
}
