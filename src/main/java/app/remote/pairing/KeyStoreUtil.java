/*
 * Keeps one KeyStore persisted as a private app file. The constructor loads that file or creates
 * and saves an empty store in its place. createKeyManagers supplies the client side of TLS from
 * the store. addCertificate stores a server certificate and rewrites the file. The synchronized
 * methods lock the instance, which AndroidTVPairing also locks while building trust managers from
 * the same store.
 */
package app.remote.pairing;

import android.content.Context;
import android.os.Build;
import android.util.Log;


import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

public final class KeyStoreUtil {
    public final KeyStore keyStore;
    public final Context context;
    /**
     * Used both to load and to store the file; if it changes, loading the existing file fails and
     * the constructor replaces it with an empty store.
     */
    public static final char[] password = "1234567890".toCharArray();
    private static final String KEYSTORE_NAME = "ipremote.keystore";

    public static final String createSubjectName(String host) {
        return new StringBuilder("CN=anymote/").append(Build.PRODUCT).append("/").append(Build.DEVICE).append("/").append(Build.MODEL).append("/").append(host).toString();
    }

    public final synchronized KeyManager[] createKeyManagers() throws IOException, GeneralSecurityException {
        if (keyStore == null) {
            throw new NullPointerException("null mKeyStore");
        } else {
            // Key managers use the platform's default algorithm over the whole store.
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, "".toCharArray());
            return keyManagerFactory.getKeyManagers();
        }
    }

    public final synchronized void save() {
        saveKeyStore(keyStore);
    }

    public final void saveKeyStore(KeyStore ks) {
        try {
            // Mode 0 is Context.MODE_PRIVATE, which overwrites any earlier file.
            FileOutputStream fos = context.openFileOutput(KEYSTORE_NAME, 0);
            ks.store(fos, password);
            fos.close();
        } catch (IOException ioe) {
            // Store failures become unchecked IllegalStateExceptions, so they escape callers that
            // catch only KeyStoreException.
            throw new IllegalStateException("Unable to store keyStore", ioe);
        } catch (GeneralSecurityException gse) {
            throw new IllegalStateException("Unable to store keyStore", gse);
        }
    }

    public KeyStoreUtil(Context context) {
        this.context = context;

        char[] password = this.password;
        KeyStore ks = null;
        try {
            KeyStore ksTemp = KeyStore.getInstance(KeyStore.getDefaultType());

            try {
                // On first run the file is missing; the resulting FileNotFoundException is an
                // IOException, so it is logged and the empty-store path below runs.
                InputStream fis = context.openFileInput(KEYSTORE_NAME);
                ksTemp.load(fis, password);
                ks = ksTemp;
            } catch (IOException ioe) {
                Log.v("KeyStoreUtil", "Unable open keystore file", ioe);
            } catch (GeneralSecurityException gse) {
                Log.v("KeyStoreUtil", "Unable open keystore file", gse);
            }

            if (ks == null) {
                try {
                    ks = KeyStore.getInstance(KeyStore.getDefaultType());

                    try {
                        // Loading from a null stream initialises an empty store of the default
                        // type.
                        ks.load(null, password);
                    } catch (IOException ioe) {
                        throw new GeneralSecurityException("Unable to create empty keyStore", ioe);
                    }

                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException("Unable to create identity KeyStore", e);
                }

                // Saved at once so the next start finds and loads the file instead of creating
                // another empty store.
                saveKeyStore(ks);
            }

            this.keyStore = ks;
        } catch (KeyStoreException ke) {
            throw new IllegalStateException("Unable to get default instance of KeyStore", ke);
        }
    }

    /**
     * Stores a certificate as a trusted entry and saves the file. The alias comes from the
     * certificate's hashCode, for example 0x1A2B gives "anymote-server-1A2B", so adding the same
     * certificate again deletes and replaces its entry. A failed save throws IllegalStateException
     * out of this method, since only KeyStoreException is caught.
     */
    public final synchronized void addCertificate(Certificate certificate) {
        try {
            String keyAlias = String.format("anymote-server-%X", certificate.hashCode());
            if (this.keyStore.containsAlias(keyAlias)) {
                Log.w("KeyStoreUtil", "Deleting existing entry for " + keyAlias);
                this.keyStore.deleteEntry(keyAlias);
            }

            Log.i("KeyStoreUtil", "Adding cert to keystore: " + keyAlias);
            this.keyStore.setCertificateEntry(keyAlias, certificate);
            this.save();
        } catch (KeyStoreException e) {
            Log.e("KeyStoreUtil", "Storing cert failed", e);
        }
    }
}
