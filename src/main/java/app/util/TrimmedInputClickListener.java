/*
 * Confirms a two-field input dialog. On a click it closes the dialog, trims the text of both
 * fields and passes the two trimmed strings to an optional callback. Trimming removes every
 * character at or below the space character from both ends, the same rule InputTextWatcher uses.
 */
package app.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


public final class TrimmedInputClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText firstField;
    public final EditText secondField;
    public final Function2 callback;

    public TrimmedInputClickListener(AlertDialog alertDialog, EditText editText, EditText editText2, Function2 inputConfirmCallback) {
        this.dialog = alertDialog;
        this.firstField = editText;
        this.secondField = editText2;
        this.callback = inputConfirmCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissing first means the callback always runs with the dialog already closed; the
        // field text is still read from the EditText views afterwards.
        this.dialog.dismiss();
        String firstText = this.firstField.getText().toString();
        int firstEnd = firstText.length() - 1;
        int firstStart = 0;
        boolean firstStartFound = false;
        // trim characters at or below the space character from both ends
        while (firstStart <= firstEnd) {
            // For example, with "  bob\n" start reaches 2 after two blanks. End then drops from 5
            // to 4, because '\n' is below space, and stops on 'b', giving "bob".
            boolean isBlank = Intrinsics.compare(firstText.charAt(!firstStartFound ? firstStart : firstEnd), 32) <= 0;
            if (!firstStartFound) {
                if (!isBlank) {
                    firstStartFound = true;
                } else {
                    firstStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                firstEnd--;
            }
        }
        // An all-blank field leaves start past end, so the substring is empty and the callback
        // receives "".
        String trimmedFirst = firstText.subSequence(firstStart, firstEnd + 1).toString();
        String secondText = this.secondField.getText().toString();
        int secondEnd = secondText.length() - 1;
        int secondStart = 0;
        boolean secondStartFound = false;
        // The same scan as above, applied to the second field.
        while (secondStart <= secondEnd) {
            boolean isBlank = Intrinsics.compare(secondText.charAt(!secondStartFound ? secondStart : secondEnd), 32) <= 0;
            if (!secondStartFound) {
                if (!isBlank) {
                    secondStartFound = true;
                } else {
                    secondStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                secondEnd--;
            }
        }
        String trimmedSecond = secondText.subSequence(secondStart, secondEnd + 1).toString();
        Function2 callback = this.callback;
        // Without a callback, the click only closes the dialog.
        if (callback != null) {
            callback.invoke(trimmedFirst, trimmedSecond);
        }
    }
}
