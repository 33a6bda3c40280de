/*
 * Maps an integer task id to a scheduler or a value. scheduler() picks the main-thread, IO,
 * computation, single or new-thread scheduler by id. call() returns that scheduler for ids 0 and 2
 * through 5, null for id 1, and a Boolean from a system property for any other id.
 */
package app.rx.scheduler;

import app.config.BuildFlags;
import app.rx.core.Scheduler;
import app.rx.scheduler.impl.ComputationScheduler;
import app.rx.scheduler.impl.IoScheduler;
import app.rx.scheduler.impl.NewThreadScheduler;
import app.rx.scheduler.impl.SingleScheduler;

import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable {

    public final int taskId;

    public SchedulerCallable(int i) {
        this.taskId = i;
    }

    public final Scheduler scheduler() {
        switch (this.taskId) {
            case 0:
                return MainThreadHolder.DEFAULT;
            case 2:
                return IoScheduler.INSTANCE;
            case 3:
                return ComputationScheduler.INSTANCE;
            case 4:
                return SingleScheduler.INSTANCE;
            // Ids 1, 5 and any other unmatched id land here; call() reaches this branch only for
            // id 5.
            default:
                return NewThreadScheduler.INSTANCE;
        }
    }

    @Override
    public final Object call() {
        switch (this.taskId) {
            case 0:
                return scheduler();
            case 1:
                // Id 1 returns null rather than a scheduler.
                return null;
            case 2:
                return scheduler();
            case 3:
                return scheduler();
            case 4:
                return scheduler();
            case 5:
                return scheduler();
            default:
                // Returns true unless the system property named by
                // BuildFlags.SCHEDULER_PROPERTY_KEY equals "true", ignoring case.
                return !Boolean.getBoolean(BuildFlags.SCHEDULER_PROPERTY_KEY);
        }
    }
}
