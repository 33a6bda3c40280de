/*
 * Schedules runnables on an Android Handler. Each runnable is wrapped in a ScheduledRunnable and
 * posted as a delayed Message, and that wrapper is returned as the Disposable. createWorker passes
 * the same handler and async flag to a HandlerWorker for per-worker scheduling.
 */
package app.rx.scheduler;

import android.os.Handler;
import android.os.Message;

import app.rx.core.ScheduledRunnable;
import app.rx.core.Scheduler;
import app.rx.core.SubscriptionHandle;
import app.rx.disposable.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final SubscriptionHandle createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);

        // Message.obtain takes a pooled message whose callback is the wrapper, so the handler runs
        // the wrapper when the message is delivered.
        Message message = Message.obtain(this.handler, scheduled);

        // With async set, the message goes through a_2.b before sending; with async false it is
        // sent unchanged.
        if (this.async) {
            com.google.android.material.resources.a_2.b(message);
        }

        // The delay is converted to milliseconds, so 2 seconds becomes 2000 ms after the handler's
        // current uptime.
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }
}
