package app.remote;

import com.google.anymote.RemoteProto;

import host.RemoteHost;
import keys.DpadKey;
import keys.RemoteKey;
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

    /** Sony IRCC key (KeyCodeNames.getKeyCommandData code). */
    public static void sendKeyPress(RemoteHost host, int key) {
        ((MainActivity) host).sendKeyCode(key, false);
    }

    /** Roku key; mask bit 4 set means isShortcut was left at its default (false). */
    public static void sendDpad(RemoteHost host, RemoteKey key, boolean isShortcut, int mask) {
        ((MainActivity) host).handleDpadKey(key, false, (mask & 4) == 0 && isShortcut);
    }

    /** Garralia key. */
    public static void sendDpadKey(RemoteHost host, DpadKey key) {
        ((MainActivity) host).sendKey(key, false);
    }

    /** Android TV key. */
    public static void sendKey(RemoteHost host, RemoteProto.RemoteKeyCode key) {
        ((MainActivity) host).sendRemoteKeyCode(key, false);
    }
}
