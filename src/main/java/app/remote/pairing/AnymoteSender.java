/*
 * Wraps a connected TLS socket in an Anymote DeviceAdapter that reads from and writes to the
 * socket's streams. The RemoteConfig describes this phone by model, manufacturer, OS release,
 * package name and version. close stops and drops the adapter.
 */
package app.remote.pairing;

import android.os.Build;
import android.util.Log;

import app.dialogs.AlertDialogs;

import com.google.anymote.common.AnymoteFactory;
import com.google.anymote.common.RemoteConfig;
import com.google.anymote.device.DeviceAdapter;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

/**
 * Wraps the Anymote device adapter of a connected socket.
 */
public final class AnymoteSender {
    private static final String TAG = "AnymoteSender";

    public DeviceAdapter adapter;

    public AnymoteSender(final SSLSocket socket, String packageName, String versionName) {
        AlertDialogs callbacks = new AlertDialogs();
        AlertDialogs errorCallbacks = new AlertDialogs();

        RemoteConfig remoteConfig = new RemoteConfig(Build.MODEL, Build.MANUFACTURER, 1, Build.VERSION.RELEASE, packageName, versionName);

        synchronized (this) {
            if (adapter != null) {
                adapter.stop();
                adapter = null;
            }
        }

        try {
            this.adapter = AnymoteFactory.getDeviceAdapter(callbacks, socket.getInputStream(), socket.getOutputStream(), remoteConfig, errorCallbacks);
        } catch (IOException e) {
            Log.d(TAG, "Unable to create sender", e);
            adapter = null;
        }
    }

    /**
     * Synchronized and nulls the field, so a second close, or a close after a failed construction,
     * does nothing.
     */
    public final synchronized void close() {
        if (adapter != null) {
            adapter.stop();
            adapter = null;
        }
    }

}
