/*
 * Exposes a ThreadPoolExecutor only through the ExecutorService interface. Every method forwards
 * straight to the stored delegate and returns its result unchanged, so submission, shutdown and
 * termination state all live in the one wrapped pool. Besides the delegate, the class holds a
 * keep-alive constant that is fixed once in the static initializer.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Keep-alive length in milliseconds, assigned in the static block. Example:
     * TimeUnit.SECONDS.toMillis(10) gives 10000.
     */
    public static final long KEEP_ALIVE_MILLIS;
    public static volatile int poolCounter;
    /**
     * Typed as ExecutorService, but the only constructor takes a ThreadPoolExecutor, so every
     * instance wraps a thread pool.
     */
    public final ExecutorService delegate;

    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }


    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }


    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    public final List invokeAll(Collection tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    public final void shutdown() {
        delegate.shutdown();
    }

    /**
     * Returns the tasks the pool drained from its queue without running them.
     */
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    public final Future submit(Runnable task) {
        return delegate.submit(task);
    }

    public final Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    public final Future submit(Callable task) {
        return delegate.submit(task);
    }

    /**
     * Reports the pool's own description; for a ThreadPoolExecutor this includes its run state and
     * task counts.
     */
    public final String toString() {
        return delegate.toString();
    }

    static {
        KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    }
}
