/*
 * Creates PriorityThread workers, all named fonts-androidx, at priority 10, which is the value of
 * Process.THREAD_PRIORITY_BACKGROUND. FontFetcher's executor uses this factory.
 */
package app.font;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory
{
    public final String threadName;
    public final int threadPriority;

    public PriorityThreadFactory() {
        this.threadName = "fonts-androidx";
        this.threadPriority = 10;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        return new PriorityThread(runnable, this.threadName, this.threadPriority);
    }
}
