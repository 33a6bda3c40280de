/*
 * Creates threads through a wrapped factory and gives each one a sequential name. The name is
 * built from a fixed text, the supplied prefix and a per-factory counter. Each runnable is wrapped
 * before the delegate sees it.
 */
package app.executor;

import androidx.appcompat.widget.j_2;

import app.task.BackgroundThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber;

    public final ThreadFactory delegate;
    public final String namePrefix;
    public final PoolDefaults config;
    public final boolean daemon;

    public NamedThreadFactory(BackgroundThreadFactory delegate, String namePrefix, boolean daemon) {
        pd.c_2 defaultConfig = PoolDefaults.defaultConfig;
        // The counter starts at 0. getAndIncrement keeps names unique even when threads are
        // created concurrently.
        this.threadNumber = new AtomicInteger();

        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.config = defaultConfig;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable = new j_2(20, this, runnable);
        Thread thread = this.delegate.newThread(runnable);
        // Example: namePrefix "source" gives "glide-source-thread-0" for the first thread, then
        // "glide-source-thread-1".
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadNumber.getAndIncrement());
        return thread;
    }
}
