package app.ui.measure;

import android.text.Editable;
import android.text.TextWatcher;

import com.afollestad.materialdialogs.color.view.ObservableEditText;
import com.bumptech.glide.d_2;
import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import app.flow.RemoteController;
import app.pairing.GarraliaRemote;
import app.pairing.ui.FireTvRemoteManager;
import app.remote.control.RemoteCommandSender;
import app.ui.input.KeyboardInputDialogFragment;
import kotlin.jvm.functions.Function1;
import remote.DpadKey;
import remote.KeyAction2;
import remote.RemoteKey;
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

    public InputTextWatcher(Object owner, int mode){


        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public void afterTextChanged(Editable editable) {

        switch (mode){
            case 0:
            ((ObservableEditText)owner).b = false;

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

                ObservableEditText editText = (ObservableEditText) owner;
                if(!editText.b){
                    Function1 listener = editText.a;
                    if (listener != null) {
                        listener.invoke(charSequence.toString());
                    }
                }

                break;
            default:
                Intrinsics.checkNotNullParameter((Object) charSequence, "charSequence");
                String text = charSequence.toString();
                if (text.length() > ((KeyboardInputDialogFragment) owner).text.length()) {
                    // only the last typed character is sent, except to Fire TV which gets the whole text
                    String line = text.substring(text.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(line, "this as java.lang.String).substring(startIndex)");
                    ConnectableDevice device = CastManager.device;
                    boolean matches = false;
                    if (device != null) {
                        matches = d_2.i1(device);
                    }
                    if (matches) {
                        RemoteController.sendText(line);
                    } else {
                        ConnectableDevice device2 = CastManager.device;
                        matches = false;
                        if (device2 != null) {
                            matches = d_2.V0(device2);
                        }
                        if (matches) {
                            FireTvRemoteManager manager = FireTvRemoteManager.INSTANCE;
                            if (!Intrinsics.areEqual(text, FireTvRemoteManager.pendingText)) {
                                FireTvRemoteManager.sendText(text);
                            }
                        } else {
                            device = CastManager.device;
                            matches = false;
                            if (device != null) {
                                matches = d_2.a1(device);
                            }
                            if (matches) {
                                RemoteCommandSender.sendText(line);
                            } else {
                                if (CastManager.isYoutube) {
                                    RetrofitClient client = GarraliaRemote.client;
                                    GarraliaRemote.sendText(line);
                                }
                            }
                        }
                    }
                } else {
                    ConnectableDevice device = CastManager.device;
                    boolean matches = false;
                    if (device != null) {
                        matches = d_2.i1(device);
                    }
                    if (matches) {
                        RemoteSession session = RemoteController.session;
                        RemoteController.sendKey(RemoteKey.BACKSPACE);
                    } else {
                        ConnectableDevice device3 = CastManager.device;
                        matches = false;
                        if (device3 != null) {
                            matches = d_2.V0(device3);
                        }
                        if (matches) {
                            FireTvRemoteManager manager = FireTvRemoteManager.INSTANCE;
                            FireTvRemoteManager.sendKeyEvent(8, KeyAction2.KEY_DOWN_UP);
                        } else {
                            device = CastManager.device;
                            matches = false;
                            if (device != null) {
                                matches = d_2.a1(device);
                            }
                            if (matches) {
                                RemoteCommandSender.sendDelete();
                            } else {
                                if (CastManager.isYoutube) {
                                    RetrofitClient client = GarraliaRemote.client;
                                    GarraliaRemote.sendKeyCommands(DpadKey.BACKSPACE.code);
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
