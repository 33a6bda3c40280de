/*
 * Turns a Delete key press into a backspace on whichever TV is connected. It tries Roku, then Fire
 * TV, then LG webOS, then a YouTube session, and only the first match sends anything. Only the
 * key-down event acts, so one press sends one backspace.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.View;

import app.cast.CastManager;
import remote.RemoteController;
import app.pairing.GarraliaRemote;
import app.pairing.ui.FireTvRemoteManager;
import app.remote.control.RemoteCommandSender;

import com.bumptech.glide.DeviceSupport;
import com.connectsdk.device.ConnectableDevice;

import keys.DpadKey;
import remote.KeyAction2;
import keys.RemoteKey;

public final class BackspaceKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // 67: KeyEvent.KEYCODE_DEL
        if (keyCode == 67 && event.getAction() == KeyEvent.ACTION_DOWN) {
            ConnectableDevice device = CastManager.device;
            // device is read again in each branch, and a null device counts as no match.
            if (device == null ? false : DeviceSupport.isRoku(device)) {
                RemoteController.sendKey(RemoteKey.BACKSPACE);
            } else {
                ConnectableDevice currentDevice = CastManager.device;
                if (currentDevice == null ? false : DeviceSupport.isFireTv(currentDevice)) {
                    // Sends code 8 as a single down-up action rather than separate press and
                    // release events.
                    FireTvRemoteManager.INSTANCE.sendKeyEvent(8, KeyAction2.KEY_DOWN_UP);
                } else {
                    ConnectableDevice latestDevice = CastManager.device;
                    if (latestDevice == null ? false : DeviceSupport.isLgWebOs(latestDevice)) {
                        RemoteCommandSender.sendDelete();
                    } else if (CastManager.isYoutube) {
                        GarraliaRemote.INSTANCE.sendKeyCommands(DpadKey.BACKSPACE.code);
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the key itself.
        return false;
    }
}
