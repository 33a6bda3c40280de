/*
 * Handles a button press in the PIN dialog. Each branch reads the IP address or pairing record
 * from value, hides the soft keyboard and either starts the matching request or, for FireTV
 * cancel, reports straight to completion, and each logs a Firebase Analytics event. The two submit
 * branches strip surrounding blanks from the typed PIN; the two cancel branches never read the
 * text. The shared fields hold different types per mode, so a mode that does not match the stored
 * value fails with ClassCastException only on click.
 */
package app.pairing.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.network2.SonyApiClient;
import app.pairing.CancelPairingTask;
import app.pairing.GarraliaRemote;
import app.sony.pairing.AppLinks;
import kotlin.jvm.functions.Function2;
import app.remote.progress.ProgressDialogBuilder;
import kotlinx.coroutines.Dispatchers;
import solmenia.app.tvremote.api.garralia.response.ItemPairing;
import solmenia.app.tvremote.application.RemoteApplication;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.MainCoroutineDispatcher;
import garralia.pairing.RetrofitClient;

/**
 * Dialog button handler for PIN entry. The mode set by the constructor picks the branch: 0 submits
 * a FireTV PIN, 1 cancels FireTV pairing, 2 submits a Sony PIN, and any other value cancels a
 * Garralia pairing, with value holding an ItemPairing.
 */
public final class PinInputClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    /**
     * Used only to hide the keyboard through the edit text's window token.
     */
    public final InputMethodManager inputMethodManager;
    public final EditText editText;
    /**
     * An IP address String in modes 0, 1 and 2, and an ItemPairing in the Garralia branch.
     */
    public final Object value;
    /**
     * Handed on to the request in most branches; in mode 1 it is called here directly.
     */
    public final Function2 completion;
    
    /**
     * The general constructor is the only way to get mode 1 or the Garralia branch, because value has
     * to match the cast that branch performs.
     */
    public PinInputClickListener(final InputMethodManager inputMethodManager, final EditText editText, final Object value, final Function2 completion, final int mode) {
        this.mode = mode;
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
        this.value = value;
        this.completion = completion;
    }
    
    /**
     * Mode 0, FireTV submit. This differs from the mode 2 constructor only in where the
     * InputMethodManager sits, so moving that argument switches flows.
     */
    public PinInputClickListener(final EditText editText, final InputMethodManager inputMethodManager, final String s, final Function2 resultCallback) {
        this.mode = 0;
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.value = s;
        this.completion = resultCallback;
    }
    
    /**
     * Mode 2, Sony submit, with the InputMethodManager last.
     */
    public PinInputClickListener(final EditText editText, final String s, final Function2 resultCallback, final InputMethodManager inputMethodManager) {
        this.mode = 2;
        this.editText = editText;
        this.value = s;
        this.completion = resultCallback;
        this.inputMethodManager = inputMethodManager;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.mode) {
            default: {
                // Garralia cancel path; the cast fails unless the general constructor stored an
                // ItemPairing.
                final ItemPairing itemPairing = (ItemPairing)this.value;
                final RetrofitClient pairingClient = GarraliaRemote.INSTANCE.getPairingClient();
                Intrinsics.checkNotNullParameter(this.inputMethodManager, "$imm");
                Intrinsics.checkNotNullParameter(this.editText, "$editText");
                Intrinsics.checkNotNullParameter(itemPairing, "$itemPairing");
                Intrinsics.checkNotNullParameter(this.completion, "$completion");
                // The keyboard is hidden before the cancel task is scheduled.
                this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                final MainCoroutineDispatcher main = Dispatchers.getMain();
                // launch schedules CancelPairingTask on the main dispatcher in a fresh scope and
                // returns at once. The event below is therefore logged before the cancellation
                // runs, and completion is reached only through that task.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CancelPairingTask(itemPairing, this.completion).run(continuation));
                final String eventName = "zz_garralia_cancel_input_pin".substring(0, Math.min(40, 25));
                Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle = new Bundle();
                final RemoteApplication application = RemoteApplication.instance;
                // If the analytics instance is unset, this throws
                // UninitializedPropertyAccessException after the cancel task has already been
                // launched.
                final FirebaseAnalytics analytics = com.bumptech.glide.manager.m_2.h().a;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent(eventName, bundle);
                return;
            }
            case 1: {
                final String s = (String)this.value;
                Intrinsics.checkNotNullParameter(this.inputMethodManager, "$imm");
                Intrinsics.checkNotNullParameter(this.editText, "$editText");
                Intrinsics.checkNotNullParameter(s, "$ipAddress");
                Intrinsics.checkNotNullParameter(this.completion, "$completion");
                this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                // Sends the fixed PIN "1234" with a callback that discards its result, then calls
                // completion with false and a null error right away, without using the verifyPin
                // outcome.
                FireTvRemoteManager.INSTANCE.verifyPin("1234", s, (ok, error) -> kotlin.Unit.INSTANCE);
                this.completion.invoke(Boolean.FALSE, null);
                final String eventName2 = "zz_firetv_cancel_input_pin".substring(0, Math.min(40, 26));
                Intrinsics.checkNotNullExpressionValue(eventName2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle2 = new Bundle();
                final RemoteApplication application2 = RemoteApplication.instance;
                final FirebaseAnalytics analytics2 = com.bumptech.glide.manager.m_2.h().a;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics2.logEvent(eventName2, bundle2);
                return;
            }
            // Sony submit logs its event and shows the shared progress dialog before the PIN is
            // read, so an analytics failure stops the PIN from being sent.
            case 2: {
                final String s2 = (String)this.value;
                final SonyApiClient sonyApiClient = AppLinks.client;
                Intrinsics.checkNotNullParameter(this.editText, "$editText");
                Intrinsics.checkNotNullParameter(s2, "$ipAddress");
                Intrinsics.checkNotNullParameter(this.completion, "$completion");
                Intrinsics.checkNotNullParameter(this.inputMethodManager, "$imm");
                final String eventName3 = "zz_sony_submit_input_pin".substring(0, Math.min(40, 24));
                Intrinsics.checkNotNullExpressionValue(eventName3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle3 = new Bundle();
                final RemoteApplication application3 = RemoteApplication.instance;
                final FirebaseAnalytics analytics3 = com.bumptech.glide.manager.m_2.h().a;
                if (analytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics3.logEvent(eventName3, bundle3);
                final ProgressDialogBuilder deviceConnection = AppLinks.deviceConnection;
                if (deviceConnection != null) {
                    deviceConnection.show();
                }
                // Uses the same two-ended trim as the FireTV branch; for example, "\t42 " becomes
                // "42", and empty or all-blank input becomes "".
                final String string = this.editText.getText().toString();
                // trim leading and trailing characters <= ' '
                int i = 0;
                boolean b = false;
                int n2 = string.length() - 1;
                while (i <= n2) {
                    int n3;
                    if (Intrinsics.compare(string.charAt(b ? n2 : i), 32) <= 0) {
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
                final String string2 = string.subSequence(i, n2 + 1).toString();
                final SonyApiClient sonyApiClient2 = AppLinks.client;
                AppLinks.sendPin(s2, string2, this.completion);
                // The keyboard is hidden only after the request has been handed to sendPin.
                this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                return;
            }
            // FireTV submit trims the PIN, hides the keyboard, calls verifyPin with completion,
            // then logs.
            case 0: {
                final String s3 = (String)this.value;
                Intrinsics.checkNotNullParameter(this.editText, "$editText");
                Intrinsics.checkNotNullParameter(this.inputMethodManager, "$imm");
                Intrinsics.checkNotNullParameter(s3, "$ipAddress");
                Intrinsics.checkNotNullParameter(this.completion, "$completion");
                // Scans from the left until a character above a space, then from the right; empty
                // or all-blank input gives "", which is still passed to verifyPin.
                final String string3 = this.editText.getText().toString();
                // trim leading and trailing characters <= ' '
                boolean b2 = false;
                int n4 = string3.length() - 1;
                int j = 0;
                while (j <= n4) {
                    int n5;
                    if (Intrinsics.compare(string3.charAt(b2 ? n4 : j), 32) <= 0) {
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
                final String string4 = string3.subSequence(j, n4 + 1).toString();
                this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                FireTvRemoteManager.INSTANCE.verifyPin(string4, s3, this.completion);
                // The name is 26 characters, under the 40-character Firebase event-name limit, so
                // nothing is cut.
                final String eventName4 = "zz_firetv_submit_input_pin".substring(0, Math.min(40, 26));
                Intrinsics.checkNotNullExpressionValue(eventName4, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle4 = new Bundle();
                final RemoteApplication application4 = RemoteApplication.instance;
                final FirebaseAnalytics analytics4 = com.bumptech.glide.manager.m_2.h().a;
                if (analytics4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics4.logEvent(eventName4, bundle4);
                return;
            }
        }
    }
}
