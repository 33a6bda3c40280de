/*
 * Connects this app to an Android TV at host and port over mutual TLS and hands the connected
 * socket to an AnymoteSender. The constructor loads a list of Android TV apps from a raw JSON
 * resource, and getInstance shares one instance. Callers set context, host, port, keyStoreUtil,
 * deviceHolder and eventPrefix before calling connect. connect builds the socket with
 * createSocket2 and retries on TLS failures. On success it starts a background thread, posts a
 * DeviceRemoveRunnable to the main thread and logs an analytics event; on failure it logs a
 * failure event. disconnect cancels any pending pairing wait, stops the threads and sender, and
 * clears the connection fields so connect can run again once they are set anew.
 */
package app.remote.pairing;

import com.bumptech.glide.manager.m_2;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;

import app.remote.progress.ProgressDialogBuilder;
import app.pairing.ui.PinEditorActionListener;
import app.tvremote.upgrade.DeviceActivityHolder;
import app.tvremote.upgrade.DeviceRemoveRunnable;
import app.ui.dialog.DialogClickHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import tv.remote.universal.wifiremote.R;

/**
 * This class does the actual connection to an Android TV.
 * <p/>
 * The basic algorithm is as follows:
 *    * Take a host and port
 *    * Establish TLS connection with socket and handshake
 *    * Create AnymoteSender on the connected socket
 *    * Start a background thread
 *    * Report the result to the listener and to analytics
 */

public final class AndroidTVPairing {
    private static final String TAG = "AndroidTVPairing";

    public Context context;

    public String host;
    public int port;
    public ProgressDialogBuilder connector;
    public String eventPrefix;

    public SSLSocket socket;
    public KeyStoreUtil keyStoreUtil;

    public AnymoteSender anymoteSender;
    public Handler handler;

    public PairingThread codeWaiter;

    public Thread pairingThread;
    public HandlerThread handlerThread;

    public DeviceActivityHolder deviceHolder;

    public static AndroidTVPairing instance;
    /**
     * Counts failed TLS attempts made by connect; connect returns at once when the count is above
     * 3.
     */
    public int retryCount = 0;

    public int state = 0;

    /**
     * Shared with other threads, hence the synchronized wrapper; disconnect empties it.
     */
    public final List pendingMessages = Collections.synchronizedList(new ArrayList());
    /**
     * Set false just before the background thread starts and true by disconnect.
     */
    public boolean stopped = false;

    /**
     * Stays an empty list when the raw resource cannot be read.
     */
    public ArrayList<AndroidTVApp> apps = new ArrayList<>();

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two racing
     * threads from each constructing one.
     */
    public static AndroidTVPairing getInstance() {
        if (instance == null) {
            synchronized(AndroidTVPairing.class) {
                if (instance == null) {
                    instance = new AndroidTVPairing();
                }
            }
        }

        return instance;
    }

    /**
     * Needs RemoteApplication.instance to exist already, because the resource is read through its
     * application context.
     */
    public AndroidTVPairing() {
        Context applicationContext = RemoteApplication.instance.getApplicationContext();

        String jsonStr = null;
        InputStream inputStream = applicationContext.getResources().openRawResource(R.raw.androidtvapps);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputStreamReader);
        StringBuilder stringBuilder = new StringBuilder();
        String readLine;
        try {
            // Lines are joined with no separator, which JSON parsing accepts because a newline
            // there is only whitespace.
            while ((readLine = buffreader.readLine()) != null) {
                stringBuilder.append(readLine);
            }
            jsonStr = stringBuilder.toString();
        }
        catch (IOException e) {
        }
        if (jsonStr != null) {
            AndroidTVApp[] apps = new Gson().fromJson(jsonStr, AndroidTVApp[].class);
            this.apps = new ArrayList<>(Arrays.asList(apps));
        }
    }

    public final void connect() {

        // With retryCount starting at 0, attempts run at counts 0, 1, 2 and 3; a fourth failure
        // raises it to 4 and the nested call returns here.
        if (this.retryCount > 3)
            return;

        boolean connectionSucceeded;

        /*
         *  Establish TLS connection with socket and handshake
         */
        try {
            socket = createSocket2();
            Log.e(TAG, "Connected to " + host);
            connectionSucceeded = true;
        } catch (SSLException sslException) {
            Log.e(TAG, "(SSL) Could not create socket to " + sslException);
            this.retryCount++;
            this.connect();
            connectionSucceeded = false;
        } catch (GeneralSecurityException gse) {
            Log.e(TAG, "(GSE) Could not create socket to ", gse);
            this.retryCount++;
            this.connect();
            connectionSucceeded = false;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // Only IOExceptions whose message starts with "SSL handshake" are retried; others,
            // such as a connect timeout, are just logged.
            if (ioe.getMessage() != null && ioe.getMessage().startsWith("SSL handshake")) {
                this.retryCount++;
                this.connect();
            } else {
                Log.e(TAG, "(IOE) Could not create socket to ", ioe);
            }
            connectionSucceeded = false;
        }
        // Posted on the main looper whatever the outcome, before the success or failure branch
        // runs.
        new Handler(Looper.getMainLooper()).post(new RemoteCommandRunnable(this, 1));

        if (connectionSucceeded) {

            String versionName;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "cannot retrieve version number, package name not found");
                // Fallback version sent in the RemoteConfig when the package cannot be looked up.
                versionName = "1.0.0";
            }

            // Create the Anymote sender on the connected socket
            anymoteSender = new AnymoteSender(socket,
                    context.getPackageName(),
                    versionName);

            // Cleared before the thread starts so a run after an earlier disconnect does not begin
            // in the stopped state.
            stopped = false;
            // Start the background thread
            pairingThread = new Thread(new RemoteCommandRunnable(this, 2));

            pairingThread.start();

            // Notify the listener on the main thread
            ListDeviceActivity activity = deviceHolder.activity;
            ConnectableDevice device = deviceHolder.device;
            new Handler(Looper.getMainLooper()).post(new DeviceRemoveRunnable(activity, device, 2));

            // Event names are cut to 40 characters
            String name = eventPrefix + "connected";
            // Firebase Analytics rejects longer event names; for example a 35-character prefix
            // plus "connected" is 44 characters and keeps only the first 40.
            String substring = name.substring(0, Math.min(40, name.length()));
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = m_2.h().a;
            firebaseAnalytics.logEvent(substring, bundle);

        } else {
            String name = eventPrefix + "connect_failed";
            String substring = name.substring(0, Math.min(40, name.length()));
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = m_2.h().a;
            firebaseAnalytics.logEvent(substring, bundle);

        }
    }

    /**
     * Builds the PIN dialog without showing it; the caller must call show. The submit button and
     * the keyboard action both receive the same codeWaiter and EditText. setCancelable(false)
     * makes the two buttons the only way out.
     */
    public final AlertDialog createPairingDialog(PairingThread codeWaiter) {
        EditText editText = new EditText(context);

        AlertDialog alertPairingDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.enter_pairing_code_title))
                .setMessage(context.getString(R.string.enter_pairing_code_androidtv_message))
                .setView(editText)
                .setPositiveButton(context.getString(R.string.submit), new DialogClickListener(this, codeWaiter, editText, 0))
                .setNegativeButton(context.getString(R.string.cancel), new DialogClickHandler(this, 2))
                .setCancelable(false)
                .create();

        editText.setOnEditorActionListener(new PinEditorActionListener(this, codeWaiter, editText, alertPairingDialog));
        // Visible-password input accepts letters and digits without autocorrect or suggestions.
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forcing the soft keyboard here, together with the window's always-visible mode below,
        // keeps the keyboard up when the dialog opens.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        if (alertPairingDialog.getWindow() != null)
            alertPairingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return alertPairingDialog;
    }

    /**
     * Runs RemoteCommandRunnable with code 0 on a new thread, then tears down state. It can be
     * called when nothing is connected, since each resource is null-checked.
     */
    public final void disconnect() {

        new Thread(new RemoteCommandRunnable(this, 0)).start();;

        if (this.codeWaiter != null) {
            // notify must be called while holding the codeWaiter's monitor or it throws
            // IllegalMonitorStateException; setting cancelled first lets the woken waiter see the
            // cancellation.
            synchronized(this.codeWaiter) {
                this.codeWaiter.cancelled = true;
                this.codeWaiter.notify();
            }

            this.codeWaiter = null;
        }

        this.stopped = true;

        if (this.pairingThread != null) {
            // Interrupting wakes the background thread if it is blocked in a wait or sleep,
            // alongside the stopped flag set above.
            this.pairingThread.interrupt();
            this.pairingThread = null;
        }

        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }

        if (this.anymoteSender != null) {
            this.anymoteSender.close();
        }

        this.pendingMessages.clear();

        this.handlerThread = null;
        this.anymoteSender = null;
        this.socket = null;
        this.handler = null;
        // With host null, connect fails in createSocket2 with an IllegalArgumentException from
        // InetSocketAddress until a new host is set.
        this.host = null;
    }

    /**
     * Builds a TLS socket that presents this app's key from keyStoreUtil and trusts only the
     * certificates stored in the same KeyStore.
     */
    public final SSLSocket createSocket2() throws IOException, GeneralSecurityException {
        KeyManager[] keyManagers = this.keyStoreUtil.createKeyManagers();
        TrustManager[] trustManagers;
        // Locks the same object as KeyStoreUtil's synchronized methods, so addCertificate cannot
        // change the store while the trust managers read it.
        synchronized (this.keyStoreUtil) {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(this.keyStoreUtil.keyStore);
            trustManagers = trustManagerFactory.getTrustManagers();
        }
        SSLContext tlsContext = SSLContext.getInstance("TLS");
        // A null SecureRandom makes the SSLContext use its default source of randomness.
        tlsContext.init(keyManagers, trustManagers, (SecureRandom)null);
        SocketFactory socketFactory = tlsContext.getSocketFactory();
        SSLSocket bindSocket = (SSLSocket)socketFactory.createSocket();
        bindSocket.setNeedClientAuth(true);
        bindSocket.setUseClientMode(true);
        bindSocket.setKeepAlive(true);
        bindSocket.setTcpNoDelay(true);
        InetSocketAddress address = new InetSocketAddress(this.host, this.port);
        // Fails after 1000 ms if the TV does not accept the TCP connection.
        bindSocket.connect((SocketAddress)address, 1000);
        // Forces the handshake now, so certificate and TLS errors surface inside connect's catch
        // blocks instead of at the first write.
        bindSocket.startHandshake();
        return bindSocket;
    }



}
