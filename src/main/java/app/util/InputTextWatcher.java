/*
 * Keeps a button enabled only while an EditText holds at least one character above the space
 * character, and dims the button otherwise. Only afterTextChanged does any work, and it rereads
 * the field's full text rather than using the Editable it is passed.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {
    public final EditText input;
    public final Button button;

    public InputTextWatcher(EditText editText, Button button) {
        this.input = editText;
        this.button = button;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the null check runs here; the button state is recomputed after the change, in
        // afterTextChanged.
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        String text = this.input.getText().toString();
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // trim characters at or below the space character from both ends
        while (start <= end) {
            // The front index is tested until the first visible character is found, and the back
            // index after that. For "  a " start moves from 0 to 2, then end drops from 3 to 2 and
            // stops on 'a', leaving "a".
            boolean isBlank = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }
        // A field that is empty or all blank, such as "   ", leaves start past end. The substring
        // is then empty, so the button is disabled and drawn at half opacity.
        boolean z = text.subSequence(start, end + 1).toString().length() > 0;
        this.button.setEnabled(z);
        this.button.setAlpha(z ? 1.0f : 0.5f);
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
