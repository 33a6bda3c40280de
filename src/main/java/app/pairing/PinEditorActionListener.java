/*
 * Handles the IME action on a PIN field. It trims the typed text and hands it, with the stored
 * context, ItemPairing, IP address and completion callback, to GarraliaRemote.startPairing. It
 * then logs an analytics event with an empty Bundle and dismisses the dialog. Every value is fixed
 * at construction, and the listener behaves the same whatever action id or KeyEvent arrives.
 */
package app.pairing;

import com.bumptech.glide.manager.m_2;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.api.garralia.response.ItemPairing;
import solmenia.app.tvremote.application.RemoteApplication;

import kotlin.jvm.functions.Function2;
import garralia.pairing.RetrofitClient;

public final class PinEditorActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;
    public final Context context;
    public final ItemPairing itemPairing;
    public final String ipAddress;
    public final Function2 completion;
    public final AlertDialog dialog;

    public PinEditorActionListener(EditText editText, Context context, ItemPairing itemPairing,
                                   String ipAddress, Function2 completion, AlertDialog dialog) {
        this.editText = editText;
        this.context = context;
        this.itemPairing = itemPairing;
        this.ipAddress = ipAddress;
        this.completion = completion;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText editText = this.editText;
        Context context = this.context;
        ItemPairing itemPairing = this.itemPairing;
        String ipAddress = this.ipAddress;
        Function2 completion = this.completion;

        // Trim characters <= ' ' from both ends of the entered PIN
        String input = editText.getText().toString();
        // Trim example: for "  1234 " start moves to 2 and end drops to 5, which gives "1234";
        // input that is empty or all blank ends with start past end, so the result is the empty
        // string.
        int end = input.length() - 1;
        int start = 0;
        int startFound = 0;
        while (start <= end) {
            boolean isBlank = kotlin.jvm.internal.Intrinsics.compare(startFound == 0 ? input.charAt(start) : input.charAt(end), 32) <= 0;
            if (startFound == 0) {
                if (isBlank) {
                    start++;
                } else {
                    startFound = 1;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        String trimmedCode = input.subSequence(start, end + 1).toString();

        RetrofitClient api = GarraliaRemote.INSTANCE.getPairingClient();
        // Pairing starts before the event is logged and the dialog is dismissed, and an empty code
        // is still passed on.
        GarraliaRemote.INSTANCE.startPairing(
                context,
                trimmedCode,
                itemPairing,
                ipAddress,
                completion
        );

        // Event name is cut to at most 40 characters
        String eventName = "zz_garralia_submit_input_pin".substring(0, Math.min(40, 25));
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        firebaseAnalytics.logEvent(eventName, bundle);

        this.dialog.dismiss();

        // Returning true marks the action as consumed, so the editor's default handling does not
        // run.
        return true;
    }
}
