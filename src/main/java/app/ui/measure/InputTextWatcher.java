/*
 * Mirrors typing in the keyboard dialog onto the connected TV by comparing each new text with the
 * text the dialog last stored. Longer text sends the newest character, and shorter text sends a
 * single delete. The target is chosen by testing CastManager.device for Roku, then Fire TV, then
 * LG webOS, and last by the CastManager.isYoutube flag, each with its own command path. Only
 * onTextChanged does work; the other two callbacks and mode 0 do nothing here.
 */
package app.ui.measure;

import android.text.Editable;
import android.text.TextWatcher;

import com.afollestad.materialdialogs.color.view.ObservableEditText;
import com.bumptech.glide.DeviceSupport;
import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import remote.RemoteController;
import app.pairing.GarraliaRemote;
import app.pairing.ui.FireTvRemoteManager;
import app.remote.control.RemoteCommandSender;
import app.ui.input.KeyboardInputDialogFragment;
import kotlin.jvm.functions.Function1;
import keys.DpadKey;
import remote.KeyAction2;
import keys.RemoteKey;
import kotlin.jvm.internal.Intrinsics;
import session.RemoteSession;
import garralia.pairing.RetrofitClient;

/**
 * Text watcher with two modes: mode 0 forwards edits of an {@link ObservableEditText}
 * to its listener; any other mode sends the typed character, or a backspace when
 * text was removed, from the keyboard dialog to the connected TV.
 */
public final class InputTextWatcher implements TextWatcher {

    public final Object owner;
    public final int mode;

    /**
     * In any non-zero mode the owner must be a KeyboardInputDialogFragment, because onTextChanged
     * casts it on every call.
     */
    public InputTextWatcher(Object owner, int mode){


        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public void afterTextChanged(Editable editable) {

        switch (mode){
            case 0:
            // Mode 0 is ObservableEditText's own watcher: the served view keeps its pause flag and
            // listener private and clears the flag and relays each edit itself.

            break;
            default:

                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode){
            case 0:
                // ignoring this

                break;
            default:

                break;
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count){
        switch (mode){
            case 0:

                // Relayed to the observe() listener by the served ObservableEditText itself.

                break;
            default:
                // Throws if the platform passes a null sequence.
                Intrinsics.checkNotNullParameter((Object) charSequence, "charSequence");
                String text = charSequence.toString();
                // For example, stored text "he" and new text "hel" take this branch and send "l",
                // while going from "hel" back to "he" takes the deletion branch.
                if (text.length() > ((KeyboardInputDialogFragment) owner).text.length()) {
                    // only the last typed character is sent, except to Fire TV which gets the whole text
                    String line = text.substring(text.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(line, "this as java.lang.String).substring(startIndex)");
                    // The device is read again for each test, and a null device matches nothing,
                    // so when no device is set the choice rests on the YouTube flag alone.
                    ConnectableDevice device = CastManager.device;
                    boolean matches = false;
                    if (device != null) {
                        matches = DeviceSupport.isRoku(device);
                    }
                    if (matches) {
                        RemoteController.sendText(line);
                    } else {
                        ConnectableDevice device2 = CastManager.device;
                        matches = false;
                        if (device2 != null) {
                            matches = DeviceSupport.isFireTv(device2);
                        }
                        if (matches) {
                            FireTvRemoteManager manager = FireTvRemoteManager.INSTANCE;
                            if (!Intrinsics.areEqual(text, FireTvRemoteManager.pendingText)) {
                                // Fire TV receives the whole current text, and nothing is sent
                                // when that text equals the manager's pendingText.
                                manager.sendText(text);
                            }
                        } else {
                            device = CastManager.device;
                            matches = false;
                            if (device != null) {
                                matches = DeviceSupport.isLgWebOs(device);
                            }
                            if (matches) {
                                RemoteCommandSender.sendText(line);
                            } else {
                                // When no device type matches and the flag is off, the character
                                // is dropped.
                                if (CastManager.isYoutube) {
                                    RetrofitClient client = GarraliaRemote.INSTANCE.getPairingClient();
                                    GarraliaRemote.INSTANCE.sendText(line);
                                }
                            }
                        }
                    }
                } else if (text.length() < ((KeyboardInputDialogFragment) owner).text.length()) {
                    // Shorter text is a deletion; text of the same length (the dialog putting back
                    // the same pending text) deletes nothing.
                    ConnectableDevice device = CastManager.device;
                    boolean matches = false;
                    if (device != null) {
                        matches = DeviceSupport.isRoku(device);
                    }
                    // Each target deletes its own way: Roku sends its BACKSPACE key through
                    // RemoteController, webOS sends its own delete command, and the YouTube path
                    // sends the BACKSPACE code of DpadKey.
                    if (matches) {
                        RemoteSession session = RemoteController.session;
                        RemoteController.sendKey(RemoteKey.BACKSPACE);
                    } else {
                        ConnectableDevice device3 = CastManager.device;
                        matches = false;
                        if (device3 != null) {
                            matches = DeviceSupport.isFireTv(device3);
                        }
                        if (matches) {
                            FireTvRemoteManager manager = FireTvRemoteManager.INSTANCE;
                            manager.sendKeyEvent(8, KeyAction2.KEY_DOWN_UP);
                        } else {
                            device = CastManager.device;
                            matches = false;
                            if (device != null) {
                                matches = DeviceSupport.isLgWebOs(device);
                            }
                            if (matches) {
                                RemoteCommandSender.sendDelete();
                            } else {
                                if (CastManager.isYoutube) {
                                    RetrofitClient client = GarraliaRemote.INSTANCE.getPairingClient();
                                    GarraliaRemote.INSTANCE.sendKeyCommands(DpadKey.BACKSPACE.code);
                                }
                            }
                        }
                    }
                }

                ((KeyboardInputDialogFragment) owner).text = text;

                break;
        }

    }
}
