/*
 * Thread that applies the given priority through Process.setThreadPriority inside run, since that
 * call affects only the calling thread.
 */
package app.font;

public final class PriorityThread extends Thread
{
    public final int priority;

    public PriorityThread(final Runnable runnable, final String s, final int priority) {
        super(runnable, s);
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
