/*
 * Handles a click on the PIN dialog's button. It trims the entered text, hides the soft keyboard
 * for the field and passes the code, with the stored context, ItemPairing, IP address and
 * completion callback, to GarraliaRemote.startPairing. It then logs an analytics event with an
 * empty Bundle. It ignores which button or dialog fired the click, and unlike the editor-action
 * path it does not dismiss a dialog itself.
 */
package app.pairing;

import com.bumptech.glide.manager.m_2;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.api.garralia.response.ItemPairing;
import solmenia.app.tvremote.application.RemoteApplication;

import kotlin.jvm.functions.Function2;
import garralia.pairing.RetrofitClient;

public final class PinSubmitClickListener implements DialogInterface.OnClickListener {

    public final EditText editText;
    public final InputMethodManager inputMethodManager;
    public final Context context;
    public final ItemPairing itemPairing;
    public final String ipAddress;
    public final Function2 completion;

    public PinSubmitClickListener(EditText editText, InputMethodManager inputMethodManager,
                                  Context context, ItemPairing itemPairing, String ipAddress,
                                  Function2 completion) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.context = context;
        this.itemPairing = itemPairing;
        this.ipAddress = ipAddress;
        this.completion = completion;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        Context context = this.context;
        ItemPairing itemPairing = this.itemPairing;
        String ipAddress = this.ipAddress;
        Function2 completion = this.completion;

        // Trim characters <= ' ' from both ends of the entered PIN
        String input = editText.getText().toString();
        // This is the same trim as the editor path: characters up to code 32 are dropped from both
        // ends, so "12 34\n" becomes "12 34" and its inner space is kept.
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
        // The keyboard is hidden through the field's window token before pairing starts; flag 0
        // puts no condition on hiding it.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        RetrofitClient api = GarraliaRemote.INSTANCE.getPairingClient();
        // startPairing receives the trimmed code even when it is empty.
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
    }
}
