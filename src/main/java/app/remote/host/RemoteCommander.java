package app.remote.host;

import host.RemoteHost;
import solmenia.app.tvremote.ui.activity.MainActivity;

/*
 * The remote screen's key buttons call the MainActivity send methods through these statics: they
 * are the default-argument bridges of those methods (isShortcut false unless a call says
 * otherwise), one set per group of listeners.
 */
public final class RemoteCommander {
    private RemoteCommander() {
    }

    /** Samsung key (KeyCodeNames.getRemoteKeyName code). */
    public static void sendKeyCode(RemoteHost host, int key) {
        ((MainActivity) host).sendKeyCommand(key, false);
    }
}
