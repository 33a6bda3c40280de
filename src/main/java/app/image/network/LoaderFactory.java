/*
 * Builds model loaders of three kinds chosen by the int code given to the constructor. Code 0, and
 * any code that is not 1 or 2, gives a MediaModelLoader of kind 0 over an HTTP call factory. By
 * default that factory is one lazily created HttpClient shared by every factory. Code 1 gives a
 * MediaModelLoader of kind 2 over a DeviceConnection, and code 2 gives a TimeoutUrlLoader over a
 * DeviceConnection. teardown does nothing.
 */
package app.image.network;

import app.loader.TimeoutUrlLoader;

import device.DeviceConnection;

import id.CallFactory;
import id.HttpClient;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

public final class LoaderFactory implements ModelLoaderFactory {
    public static volatile HttpClient sharedClient;
    public int type;
    public final Object delegate;

    public LoaderFactory(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.delegate = new DeviceConnection(this, 4);
                return;
            case 2:
                this.delegate = new DeviceConnection((Object) null);
                return;
            default:
                // Unknown codes are stored as 0 so build takes the HTTP branch, the one whose cast
                // matches the shared client in delegate.
                this.type = 0;
                this.delegate = getSharedClient();
                return;
        }
    }

    public LoaderFactory(CallFactory callFactory) {
        this.type = 0;
        this.delegate = callFactory;
    }

    /**
     * Double-checked locking on a volatile field: concurrent first calls create exactly one
     * HttpClient, and later calls skip the lock.
     */
    public static CallFactory getSharedClient() {
        if (sharedClient == null) {
            synchronized (LoaderFactory.class) {
                if (sharedClient == null) {
                    sharedClient = new HttpClient();
                }
            }
        }
        return sharedClient;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        int i = this.type;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return new MediaModelLoader((CallFactory) obj, 0);
            case 1:
                return new MediaModelLoader((DeviceConnection) obj, 2);
            // Reached only for type 2, since the constructor rewrites other codes to 0.
            default:
                return new TimeoutUrlLoader((DeviceConnection) obj);
        }
    }

    @Override
    public void teardown() {
    }
}
