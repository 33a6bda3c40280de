/*
 * Performs one of several connection tasks for AndroidTVPairing, chosen by action, and is usually
 * posted to a Handler. Action 0 closes the owner's socket if it is connected, and 1 dismisses its
 * connector. Action 2 drains pendingMessages until stopped is set. Any other value posts a
 * ConnectStep on the owner's handler. Action 2 does not return until stopped is set, so whatever
 * thread runs it stays busy until then.
 */
package app.remote.pairing;

import com.google.anymote.RemoteProto;
import com.google.anymote.device.DeviceAdapter;

public final class RemoteCommandRunnable implements Runnable {
   public final int action;
   public final AndroidTVPairing remote;

   public RemoteCommandRunnable(AndroidTVPairing remote, int action) {
      this.action = action;
      this.remote = remote;
   }

   @Override
   public final void run() {
      if(this.action != 0) {
         if(this.action != 1) {
            if(this.action != 2) {
               AndroidTVPairing owner = this.remote;
               owner.handler.post(new ConnectStep(owner));
            } else {
               AndroidTVPairing owner = this.remote;

               // Polls the queue until the connection is stopped
               while(!owner.stopped) {
                  try {
                     // Each pass takes and removes the oldest command under the list's lock; when
                     // the list is empty the loop goes straight to the next check.
                     synchronized(owner.pendingMessages) {
                        if(owner.pendingMessages.size() > 0) {
                           KeyCommand command = (KeyCommand)owner.pendingMessages.get(0);
                           // The command is removed before it is sent, so it is dropped if the
                           // adapter is null or the send fails.
                           owner.pendingMessages.remove(command);
                           if(command.type == 1) {
                              DeviceAdapter adapter = owner.anymoteSender.adapter;
                              if(adapter != null) {
                                 adapter.sendKeyEvent(command.keyCode, RemoteProto.RemoteDirection.START_LONG);
                              }

                              // The lock is still held during this 100 ms gap between START_LONG
                              // and END_LONG, so other code synchronizing on pendingMessages waits
                              // until the long press ends.
                              try {
                                 Thread.sleep(100L);
                              } catch (InterruptedException e) {
                                 e.printStackTrace();
                              }

                              DeviceAdapter endAdapter = owner.anymoteSender.adapter;
                              if(endAdapter != null) {
                                 endAdapter.sendKeyEvent(command.keyCode, RemoteProto.RemoteDirection.END_LONG);
                              }
                           } else if(command.type == 2) {
                              DeviceAdapter adapter = owner.anymoteSender.adapter;
                              if(adapter != null) {
                                 adapter.sendKeyEvent(command.keyCode, RemoteProto.RemoteDirection.SHORT);
                              }
                           } else if(command.type == 3) {
                              DeviceAdapter adapter = owner.anymoteSender.adapter;
                              if(adapter != null) {
                                 adapter.sendLaunchApp(command.text);
                              }
                           }
                        }
                     }
                  } catch (Exception e) {
                     // An exception drops only the current command, and the loop keeps polling.
                     e.printStackTrace();
                  }
               }
            }
         } else {
            AndroidTVPairing owner = this.remote;

            try {
               // Failures from dismiss are printed, not thrown, so the posting handler's thread is
               // not interrupted.
               owner.connector.dismiss();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         AndroidTVPairing owner = this.remote;

         try {
            // Skips the close when the socket is null or not connected.
            if(owner.socket != null && owner.socket.isConnected()) {
               owner.socket.close();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
