/*
 * Handles the keyboard's action button in a PIN dialog and routes the entered PIN to one of three
 * pairing flows, chosen by a mode that the constructor fixes. Mode 0 sends a trimmed PIN to
 * FireTvRemoteManager.verifyPin, mode 1 sends it to AppLinks.sendPin, and mode 2 hands the raw
 * text to a PairingThread. Each branch logs a Firebase Analytics event named for its flow and
 * returns true, so the action is consumed. The two untyped fields change type with the mode, so
 * each branch casts them back.
 */
package app.pairing.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.network2.SonyApiClient;
import app.remote.pairing.AndroidTVPairing;
import app.remote.pairing.PairingThread;
import app.sony.pairing.AppLinks;
import kotlin.jvm.functions.Function2;
import app.remote.progress.ProgressDialogBuilder;
import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.jvm.internal.Intrinsics;

public final class PinEditorActionListener implements TextView.OnEditorActionListener
{
    /**
     * Only the constructors set this, to 0, 1 or 2; the switch sends 2 to its default branch.
     */
    public final int mode;
    /**
     * A Function2 result callback in modes 0 and 1, and a PairingThread in mode 2.
     */
    public final Object completion;
    public final EditText editText;
    public final AlertDialog dialog;
    /**
     * The device IP address String in modes 0 and 1, and an AndroidTVPairing in mode 2.
     */
    public final Object value;
    
    /**
     * Mode 0 constructor. The first two constructors take the same types in a different order, so
     * reordering the arguments at a call site selects the other flow.
     */
    public PinEditorActionListener(final EditText editText, final String value, final Function2 completion, final AlertDialog dialog) {
        this.mode = 0;
        this.editText = editText;
        this.value = value;
        this.completion = completion;
        this.dialog = dialog;
    }
    
    public PinEditorActionListener(final AlertDialog dialog, final EditText editText, final String value, final Function2 completion) {
        this.mode = 1;
        this.dialog = dialog;
        this.editText = editText;
        this.value = value;
        this.completion = completion;
    }
    
    /**
     * Mode 2 constructor; the pairing object and thread are kept in the shared value and
     * completion fields.
     */
    public PinEditorActionListener(final AndroidTVPairing androidTVPairing, final PairingThread pairingThread, final EditText editText, final AlertDialog dialog) {
        this.mode = 2;
        this.value = androidTVPairing;
        this.completion = pairingThread;
        this.editText = editText;
        this.dialog = dialog;
    }
    
    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        switch (this.mode) {
            // Mode 2 toggles the soft keyboard, passes the untrimmed text to the pairing thread as
            // its secret and shows the pairing object's connector, all before logging.
            default: {
                ((AndroidTVPairing)this.value).getClass();
                ((InputMethodManager)((AndroidTVPairing)this.value).context.getSystemService("input_method")).toggleSoftInput(1, 0);
                ((PairingThread)this.completion).setSecret(this.editText.getText().toString());
                ((AndroidTVPairing)this.value).connector.show();
                final String string = ((AndroidTVPairing)this.value).eventPrefix + "submit_input_pin";
                Intrinsics.checkNotNullParameter(string, "eventName");
                // Caps the name at 40 characters, the Firebase Analytics event-name limit; the
                // prefix comes from the pairing object, so whether anything is cut depends on its
                // length.
                final String eventName = string.substring(0, Math.min(40, string.length()));
                Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle = new Bundle();
                final RemoteApplication application = RemoteApplication.instance;
                // If the analytics instance is unset, this throws
                // UninitializedPropertyAccessException after the PIN has been handed on but before
                // the dialog is dismissed.
                final FirebaseAnalytics analytics = com.bumptech.glide.manager.m_2.h().a;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent(eventName, bundle);
                this.dialog.dismiss();
                return true;
            }
            // Mode 1 dismisses the PIN dialog and shows the shared progress dialog, when one
            // exists, before reading and sending the PIN.
            case 1: {
                final String s = (String)this.value;
                final SonyApiClient sonyApiClient = AppLinks.client;
                Intrinsics.checkNotNullParameter(this.editText, "$editText");
                Intrinsics.checkNotNullParameter(s, "$ipAddress");
                Intrinsics.checkNotNullParameter(this.completion, "$completion");
                this.dialog.dismiss();
                final ProgressDialogBuilder deviceConnection = AppLinks.deviceConnection;
                if (deviceConnection != null) {
                    deviceConnection.show();
                }
                // Walks inward from both ends and drops characters at or below a space. For " 1234
                // ", i ends at 1 and n2 at 4, giving "1234"; empty or all-blank text gives "".
                final String string2 = this.editText.getText().toString();
                // trim leading and trailing characters <= ' '
                int i = 0;
                // Stays false while scanning from the left; once a non-blank character is found it
                // flips, and the scan moves to the right end.
                boolean b = false;
                int n2 = string2.length() - 1;
                while (i <= n2) {
                    int n3;
                    if (Intrinsics.compare(string2.charAt(b ? n2 : i), 32) <= 0) {
                        n3 = 1;
                    }
                    else {
                        n3 = 0;
                    }
                    if (b) {
                        if (n3 == 0) {
                            break;
                        }
                        --n2;
                    }
                    else if (n3 == 0) {
                        b = true;
                    }
                    else {
                        ++i;
                    }
                }
                final String string3 = string2.subSequence(i, n2 + 1).toString();
                final SonyApiClient sonyApiClient2 = AppLinks.client;
                AppLinks.sendPin(s, string3, (Function2)this.completion);
                // The name is 24 characters, under the 40 cap, so it is logged whole.
                final String eventName2 = "zz_sony_submit_input_pin".substring(0, Math.min(40, 24));
                Intrinsics.checkNotNullExpressionValue(eventName2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle2 = new Bundle();
                final RemoteApplication application2 = RemoteApplication.instance;
                final FirebaseAnalytics analytics2 = com.bumptech.glide.manager.m_2.h().a;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics2.logEvent(eventName2, bundle2);
                return true;
            }
            // Mode 0 sends the PIN before dismissing the dialog, the reverse of mode 1, and never
            // shows a progress dialog.
            case 0: {
                final String s2 = (String)this.value;
                Intrinsics.checkNotNullParameter(this.editText, "$editText");
                Intrinsics.checkNotNullParameter(s2, "$ipAddress");
                Intrinsics.checkNotNullParameter(this.completion, "$completion");
                final String string4 = this.editText.getText().toString();
                // trim leading and trailing characters <= ' '
                boolean b2 = false;
                int n4 = string4.length() - 1;
                int j = 0;
                while (j <= n4) {
                    int n5;
                    if (Intrinsics.compare(string4.charAt(b2 ? n4 : j), 32) <= 0) {
                        n5 = 1;
                    }
                    else {
                        n5 = 0;
                    }
                    if (b2) {
                        if (n5 == 0) {
                            break;
                        }
                        --n4;
                    }
                    else if (n5 == 0) {
                        b2 = true;
                    }
                    else {
                        ++j;
                    }
                }
                // Uses the same two-ended trim; a blank entry is still sent, as an empty PIN.
                final String string5 = string4.subSequence(j, n4 + 1).toString();
                FireTvRemoteManager.INSTANCE.verifyPin(string5, s2, (Function2)this.completion);
                final String eventName3 = "zz_firetv_submit_input_pin".substring(0, Math.min(40, 26));
                Intrinsics.checkNotNullExpressionValue(eventName3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle3 = new Bundle();
                final RemoteApplication application3 = RemoteApplication.instance;
                final FirebaseAnalytics analytics3 = com.bumptech.glide.manager.m_2.h().a;
                if (analytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics3.logEvent(eventName3, bundle3);
                // Dismissal comes last, so a missing analytics instance leaves the dialog open.
                this.dialog.dismiss();
                return true;
            }
        }
    }
}
