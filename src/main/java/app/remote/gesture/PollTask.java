package app.remote.gesture;

import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import app.remote.control.RemoteCommandSender;

import java.util.TimerTask;

/**
 * Timer task that sends the fragment's current scroll offsets as a mouse scroll on each run.
 */
public final class PollTask extends TimerTask {
    public final RemoteFragment fragment;

    public PollTask(RemoteFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override  // java.util.TimerTask
    public final void run() {
        // The ready flag is read but not used, so the scroll is sent whether or not the remote is
        // ready.
        boolean ready = RemoteCommandSender.isRemoteReady;
        RemoteFragment fragment = this.fragment;
        // Reads scrollOffsetX and scrollOffsetY at run time, so each tick sends the latest values.
        RemoteCommandSender.sendMouseScroll(fragment.scrollOffsetX, fragment.scrollOffsetY);
    }
}
