/*
 * Handles the action key of the pairing-code field. It trims the entered text, sends it as the
 * pairing key to the current device, and hides the soft keyboard, then dismisses the pairing-code
 * dialog. With no device, no key is sent but the dialog is still dismissed, and the editor action
 * is always reported as consumed.
 */
package app.tvremote.upgrade;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import solmenia.app.tvremote.ui.activity.MainActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public final EditText editText;

    public final InputMethodManager inputMethodManager;

    public EditorActionListener(EditText editText, InputMethodManager inputMethodManager, MainActivity mainActivity) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.activity = mainActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText editText = this.editText;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        MainActivity mainActivity = this.activity;
        if (CastManager.device != null) {
            // Trim leading and trailing whitespace from the entered pairing key.
            String obj = editText.getText().toString();
            // i2 first skips leading characters at or below 32 (space and control characters); at
            // the first other character, z2 switches to trimming the end by lowering length. For
            // example, "  1234 " ends with i2 = 2 and length = 5, giving "1234". Empty or
            // all-blank text yields an empty key, which is still sent.
            int length = obj.length() - 1;
            boolean z2 = false;
            int i2 = 0;
            while (i2 <= length) {
                boolean z3 = Integer.compare(obj.charAt(z2 ? length : i2), 32) <= 0;
                if (z2) {
                    if (!z3) {
                        break;
                    }
                    length--;
                } else if (z3) {
                    i2++;
                } else {
                    z2 = true;
                }
            }
            String obj2 = obj.subSequence(i2, length + 1).toString();
            ConnectableDevice device = CastManager.device;
            // CastManager.device is read again from the shared static field, so it is null-checked
            // a second time before use.
            if (device != null) {
                device.sendPairingKey(obj2);
            }
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        Dialog dialog = mainActivity.pairingCodeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Returning true consumes the action key, whether or not a key was sent.
        return true;
    }
}
