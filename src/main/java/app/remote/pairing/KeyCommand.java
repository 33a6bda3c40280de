/*
 * Holds one queued remote command: a key code or app text, plus a type.
 */
package app.remote.pairing;

import com.google.anymote.RemoteProto;

public final class KeyCommand {
   public RemoteProto.RemoteKeyCode keyCode;
   public String text;
   // 1 = long press, 2 = short press, 3 = launch app
   public int type;
}
