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

    /** LG key, numbered as MainActivity.sendConnectSdkKey takes it (1 = digit 0, 11 = home, 34 = play). */
    public static void sendKey(RemoteHost host, int key) {
        ((MainActivity) host).sendConnectSdkKey(key, false);
    }

    /** LG key, numbered as in sendKey. */
    public static void sendKeyEvent(RemoteHost host, int key) {
        ((MainActivity) host).sendConnectSdkKey(key, false);
    }

    /** Samsung key (KeyCodeNames.getRemoteKeyName code). */
    public static void sendKeyCode(RemoteHost host, int key) {
        ((MainActivity) host).sendKeyCommand(key, false);
    }
}
