package remote;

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

    /**
     * LG key. The listeners number the LG keys from 1 (1 = digit 0, 11 = home, 34 = play), the
     * ConnectSDK key table in MainActivity from 0.
     */
    public static void sendKey(RemoteHost host, int key) {
        ((MainActivity) host).sendConnectSdkKey(key - 1, false);
    }

    /** LG key, numbered as in sendKey. */
    public static void sendKeyEvent(RemoteHost host, int key) {
        ((MainActivity) host).sendConnectSdkKey(key - 1, false);
    }

    /** Samsung key (KeyCodeNames.getRemoteKeyName code). */
    public static void sendKeyCode(RemoteHost host, int key) {
        ((MainActivity) host).sendKeyCommand(key, false);
    }
}
