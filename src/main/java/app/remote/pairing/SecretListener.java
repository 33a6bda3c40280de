package app.remote.pairing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.polo.pairing.PairingListener;
import com.google.polo.pairing.PairingSession;

/**
 * Polo pairing callbacks of one PairingThread. When the TV shows its code, the PIN dialog opens on
 * the main thread and the pairing thread waits until the user submits the code (setSecret) or
 * cancels; the code goes to the session as bytes.
 */
public final class SecretListener implements PairingListener {
    private static final String TAG = "AndroidTVPairing";

    public final PairingThread thread;

    public SecretListener(PairingThread thread) {
        this.thread = thread;
    }

    @Override
    public void onSessionCreated(PairingSession session) {
    }

    @Override
    public void onPerformInputDeviceRole(PairingSession session) {
        PairingThread waiter = this.thread;
        AndroidTVPairing pairing = waiter.owner;
        pairing.codeWaiter = waiter;
        new Handler(Looper.getMainLooper()).post(() -> {
            pairing.connector.hide();
            pairing.createPairingDialog(waiter).show();
        });
        synchronized (waiter) {
            while (waiter.secret == null && !waiter.cancelled) {
                try {
                    waiter.wait();
                } catch (InterruptedException e) {
                    waiter.cancelled = true;
                }
            }
        }
        if (waiter.cancelled) {
            session.teardown();
        } else {
            session.setSecret(PairingThread.hexToBytes(waiter, waiter.secret));
        }
    }

    @Override
    public void onPerformOutputDeviceRole(PairingSession session, byte[] gamma) {
    }

    @Override
    public void onSessionEnded(PairingSession session) {
    }

    @Override
    public void onLogMessage(LogLevel level, String message) {
        Log.d(TAG, message);
    }
}
