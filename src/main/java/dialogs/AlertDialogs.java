package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import tv.remote.universal.wifiremote.R;

/**
 * The app's plain alert dialogs: a title, a message and one button that closes the dialog.
 */
public final class AlertDialogs {

    private AlertDialogs() {
    }

    /**
     * Shows the dialog; a null button text reads OK. onPositive, if given, runs when the button is
     * pressed. defaults is the callers' default-argument mask (the button text and action left out).
     */
    public static void showDialog(Context context, String title, String message, String positiveText,
            Runnable onPositive, int defaults) {
        String buttonText = positiveText != null ? positiveText : context.getString(R.string.ok);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.run();
                    }
                })
                .show();
    }

    /** showDialog under the name the sign-in failures call it by. */
    public static void showAlert(Context context, String title, String message, String positiveText,
            Runnable onPositive, int defaults) {
        showDialog(context, title, message, positiveText, onPositive, defaults);
    }
}
