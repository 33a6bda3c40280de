package app.remote.gesture;

import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import callback.Callback;

/**
 * Holds a fragment and an action index for a callback; nothing further is defined here.
 */
public final class RemoteIndexedCallback implements Callback {
    public final RemoteFragment fragment;
    public final int action;

    public RemoteIndexedCallback(RemoteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
