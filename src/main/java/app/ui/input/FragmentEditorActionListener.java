/*
 * Handles the keyboard action key for two screens, chosen by pageIndex. Index 0 treats the
 * fragment as the keyboard input dialog and sends its text to the connected TV. Any other index
 * treats it as the screen mirror fragment and opens the typed web address. The fragment's concrete
 * type must match the index, or the cast throws ClassCastException.
 */
package app.ui.input;

import com.bumptech.glide.manager.m_2;
import app.cast.CastManager;
import app.network2.SonyApiClient;
import app.pairing.ui.FireTvRemoteManager;
import app.remote.control.RemoteCommandSender;
import app.ui.binding.SegmentedBinding;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import solmenia.app.tvremote.application.RemoteApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment;

import samsung.remote.SamsungRemoteCommands;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * 0 selects the dialog branch; every other value selects the mirror branch.
     */
    public final int pageIndex;
    /**
     * Holds the fragment that onEditorAction casts; the type it must have depends on pageIndex.
     */
    public final Fragment viewPager;

    public FragmentEditorActionListener(Fragment fragment, int i) {
        this.pageIndex = i;
        this.viewPager = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.pageIndex) {
            case 0: {
                KeyboardInputDialogFragment dialog = (KeyboardInputDialogFragment) this.viewPager;
                // Devices are tried in the order Samsung, Fire TV, Sony, then the command sender;
                // only the first match acts, and with no match the text is dropped.
                if (CastManager.isSamsungConnected()) {
                    EditText editText = dialog.editText;
                    String text = editText.getText().toString();
                    // Empty text is not sent, so an empty field just closes the dialog.
                    if (text.length() > 0) {
                        SamsungRemoteCommands.sendText(text);
                    }
                } else if (CastManager.isFireTvConnected()) {
                    // This path reads no text from the field; it only calls submitInput.
                    FireTvRemoteManager.submitInput();
                } else if (CastManager.sonyConnected) {
                    EditText editText = dialog.editText;
                    String text = editText.getText().toString();
                    if (text.length() > 0) {
                        SonyApiClient.sendText(text);
                    }
                } else if (CastManager.usesCommandSender()) {
                    EditText editText = dialog.editText;
                    String text = editText.getText().toString();
                    // Stored even when empty, unlike the Samsung and Sony paths; sending is left
                    // to whatever reads pendingText.
                    RemoteCommandSender.pendingText = text;
                }
                // The dialog closes and the action counts as handled, whichever device path ran.
                dialog.dismiss();
                return true;
            }
            default: {
                ScreenMirrorFragment fragment = (ScreenMirrorFragment) this.viewPager;
                // 6: IME action "done"
                if (i == 6) {
                    SegmentedBinding binding = fragment.binding;
                    fragment.openWebUrl(binding.webInput.getText().toString());
                    // analytics event names are capped at 40 characters
                    String eventName = "zz_input_web_id".substring(0, Math.min(40, 15));
                    Bundle bundle = new Bundle();
                    // The event is logged with an empty bundle, so it carries no parameters.
                    FirebaseAnalytics analytics = m_2.h().a;
                    analytics.logEvent(eventName, bundle);
                }
                // Returns false even after opening the URL, so the default action handling still
                // runs.
                return false;
            }
        }
    }
}
