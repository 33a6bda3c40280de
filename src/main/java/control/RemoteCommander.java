package control;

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

    /** Garralia key. */
    public static void sendDpadKey(RemoteHost host, DpadKey key) {
        ((MainActivity) host).sendKey(key, false);
    }

    /** Garralia key. */
    public static void sendKey(RemoteHost host, DpadKey key) {
        ((MainActivity) host).sendKey(key, false);
    }

    /** Roku key; mask bit 4 set means isShortcut was left at its default (false). */
    public static void sendRemoteKey(RemoteHost host, RemoteKey key, boolean isShortcut, int mask) {
        ((MainActivity) host).handleDpadKey(key, false, (mask & 4) == 0 && isShortcut);
    }

    /** Roku key, as sendRemoteKey. */
    public static void sendKey(RemoteHost host, RemoteKey key, boolean isShortcut, int mask) {
        ((MainActivity) host).handleDpadKey(key, false, (mask & 4) == 0 && isShortcut);
    }

    /** Sony IRCC key (KeyCodeNames.getKeyCommandData code). */
    public static void sendCommand(RemoteHost host, int key) {
        ((MainActivity) host).sendKeyCode(key, false);
    }

    /** LG key, numbered as MainActivity.sendConnectSdkKey takes it (13 = red, 23 = left). */
    public static void sendKeyCode(RemoteHost host, int key) {
        ((MainActivity) host).sendConnectSdkKey(key, false);
    }

    /** Android TV key. */
    public static void sendKey(RemoteHost host, RemoteProto.RemoteKeyCode key) {
        ((MainActivity) host).sendRemoteKeyCode(key, false);
    }

    /** Android TV key. */
    public static void sendHomeKey(RemoteHost host, RemoteProto.RemoteKeyCode key) {
        ((MainActivity) host).sendRemoteKeyCode(key, false);
    }

    /** Android TV key. */
    public static void sendKeyPress(RemoteHost host, RemoteProto.RemoteKeyCode key) {
        ((MainActivity) host).sendRemoteKeyCode(key, false);
    }

    /** Android TV key. */
    public static void sendKeyRelease(RemoteHost host, RemoteProto.RemoteKeyCode key) {
        ((MainActivity) host).sendRemoteKeyCode(key, false);
    }
}
