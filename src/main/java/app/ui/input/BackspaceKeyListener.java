package app.ui.input;

import android.view.KeyEvent;
import android.view.View;

import app.cast.CastManager;
import app.flow.RemoteController;
import app.pairing.GarraliaRemote;
import app.pairing.ui.FireTvRemoteManager;
import app.remote.control.RemoteCommandSender;

import com.bumptech.glide.d_2;
import com.connectsdk.device.ConnectableDevice;

import remote.DpadKey;
import remote.KeyAction2;
import remote.RemoteKey;

/**
 * Forwards a delete key to the first matching connected device type.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // 67: KeyEvent.KEYCODE_DEL
        if (keyCode == 67) {
            ConnectableDevice device = CastManager.connectedDevice;
            // connectedDevice is read again in each branch, and a null device counts as no match.
            if (device == null ? false : d_2.i1(device)) {
                RemoteController.sendKey(RemoteKey.BACKSPACE);
            } else {
                ConnectableDevice currentDevice = CastManager.connectedDevice;
                if (currentDevice == null ? false : d_2.V0(currentDevice)) {
                    RemoteCommandSender.sendKeyCode(8, KeyAction2.KEY_DOWN_UP);
                } else {
                    ConnectableDevice latestDevice = CastManager.connectedDevice;
                    if (latestDevice == null ? false : d_2.a1(latestDevice)) {
                        FireTvRemoteManager.sendBackspace();
                    } else if (CastManager.garraliaConnected) {
                        GarraliaRemote.sendKeyCode(DpadKey.BACKSPACE.code);
                    }
                }
            }
        }
        // Always returns false, so the view still handles the key locally.
        return false;
    }
}
