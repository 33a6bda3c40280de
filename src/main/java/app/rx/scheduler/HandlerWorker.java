/*
 * Posts runnables to one Handler and can cancel all of them at once. Each message carries this
 * worker as its obj token, so dispose sets the volatile flag and removes every pending message
 * tagged with it. schedule checks the flag before and after posting, to cover a dispose that races
 * with it.
 */
package app.rx.scheduler;

import android.os.Handler;
import android.os.Message;

import app.rx.core.ScheduledRunnable;
import app.rx.core.SubscriptionHandle;
import app.rx.disposable.Disposable;
import app.rx.internal.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends SubscriptionHandle {

    public final Handler handler;

    public final boolean async;

    /**
     * Written by dispose and read by schedule, possibly on different threads; the shown code only
     * ever sets it to true.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        // A worker that is already disposed posts nothing and returns the shared empty disposable.
        if (this.disposed) {
            Disposable empty = EmptyDisposable.INSTANCE;
            return empty;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);

        Message message = Message.obtain(this.handler, scheduled);
        // Tagging the message with this worker is what lets dispose find and remove it by token.
        message.obj = this;

        if (this.async) {
            com.google.android.material.resources.a_2.b(message);
        }

        this.handler.sendMessageDelayed(message, unit.toMillis(delay));

        // If dispose ran between the first check and the send, its token removal may have missed
        // this message, so the message is removed by callback here instead.
        if (this.disposed) {
            this.handler.removeCallbacks(scheduled);
            Disposable empty = EmptyDisposable.INSTANCE;
            return empty;
        }

        return scheduled;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // Removes every queued callback and message whose obj is this worker.
        this.handler.removeCallbacksAndMessages(this);
    }
}
