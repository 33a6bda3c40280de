package app.remote.pairing;

/**
 * One step of connecting to an Android TV, run on the pairing's network handler when the key store
 * is ready and again once paired: the remote channel is opened with a fresh count of attempts, and
 * when none connects (the TV and this remote do not yet trust each other's certificate) pairing by
 * the TV's PIN starts on a PairingThread, which comes back here once paired.
 */
public final class ConnectStep implements Runnable {
    public final AndroidTVPairing pairing;

    public ConnectStep(AndroidTVPairing pairing) {
        this.pairing = pairing;
    }

    @Override
    public void run() {
        pairing.retryCount = 0;
        pairing.connect();
        if (pairing.socket == null) {
            new PairingThread(pairing).start();
        }
    }
}
