/*
 * A dialog button handler whose mode decides whether a click closes the dialog.
 */
package app.util;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Modes 0 and 1 leave the dialog open. Any other mode, such as 2, dismisses it.
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                dialogInterface.dismiss();
        }
    }
}
