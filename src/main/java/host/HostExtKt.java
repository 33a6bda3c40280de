package host;

import keys.RemoteKey;

/*
 * The settings rows' default-argument bridge of the Roku key send (as control.RemoteCommander's):
 * mask bit 4 set means isShortcut was left at its default (false).
 */
public final class HostExtKt {
    private HostExtKt() {
    }

    /** Roku key. */
    public static void sendCommand$default(RemoteHost host, RemoteKey key, boolean isShortcut, int mask) {
        control.RemoteCommander.sendRemoteKey(host, key, isShortcut, mask);
    }
}
