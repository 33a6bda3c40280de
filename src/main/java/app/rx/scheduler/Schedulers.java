/*
 * Resolves the main-thread scheduler once at class load, using SchedulerCallable id 0, and exposes
 * it through a null-checked getter.
 */
package app.rx.scheduler;

import app.rx.core.Scheduler;

import notification.ExceptionHelper;

public abstract class Schedulers {

    public static final Scheduler scheduler;

    static {
        SchedulerCallable callable = new SchedulerCallable(0);
        Scheduler result;
        try {
            // A null result or any thrown error is turned into the wrapped exception, so class
            // initialization fails rather than leaving scheduler unset.
            result = (Scheduler) callable.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e);
        }
        scheduler = result;
    }

    public static Scheduler getScheduler() {
        Scheduler it = scheduler;
        if (it == null) {
            throw new NullPointerException("scheduler == null");
        }
        return it;
    }
}
