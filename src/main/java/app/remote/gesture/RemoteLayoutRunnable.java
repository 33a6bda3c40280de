package app.remote.gesture;

import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

/** The name RemoteLayoutListener gives RemoteKeyRunnable's layout adjustments (actions 1 to 7). */
public final class RemoteLayoutRunnable implements Runnable {
    private final RemoteKeyRunnable runnable;

    public RemoteLayoutRunnable(RemoteFragment fragment, int action) {
        this.runnable = new RemoteKeyRunnable(fragment, action);
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
