package app.dialogs;

import android.util.Log;

import com.google.anymote.common.ErrorListener;
import com.google.anymote.device.MessageReceiver;

/**
 * Receives what the Android TV sends back over the Anymote connection: data messages and I/O
 * errors. The remote only sends, so both are written to the log.
 */
public final class AlertDialogs implements MessageReceiver, ErrorListener {
    private static final String TAG = "AnymoteSender";

    @Override
    public void onData(String context, String message) {
        Log.d(TAG, "data from TV (" + context + "): " + message);
    }

    @Override
    public void onIoError(String message, Throwable exception) {
        Log.e(TAG, message, exception);
    }
}
