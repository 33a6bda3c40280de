/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: one way of finding services
 * on the network (SSDP, Zeroconf, ...). A provider keeps the service classes registered with it,
 * runs between start() and stop(), and reports what it finds to its listeners (DiscoveryManager)
 * through notifyServiceAdded/notifyServiceRemoved/notifyDiscoveryFailed. Searching the network
 * comes with the issue on finding TVs: until then no provider reports anything.
 */
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DiscoveryProvider {
    protected final Context context;
    private final List<Class<? extends DeviceService>> serviceClasses = new CopyOnWriteArrayList<>();
    private final List<DiscoveryProviderListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean running;

    protected DiscoveryProvider(Context context) {
        this.context = context;
    }

    /** Adds a service class that this provider looks for. */
    public void addServiceClass(Class<? extends DeviceService> serviceClass) {
        if (!serviceClasses.contains(serviceClass)) {
            serviceClasses.add(serviceClass);
        }
    }

    public List<Class<? extends DeviceService>> getServiceClasses() {
        return new ArrayList<>(serviceClasses);
    }

    public void addListener(DiscoveryProviderListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    protected void notifyServiceAdded(ServiceDescription description) {
        for (DiscoveryProviderListener listener : listeners) {
            listener.onServiceAdded(this, description);
        }
    }

    protected void notifyServiceRemoved(ServiceDescription description) {
        for (DiscoveryProviderListener listener : listeners) {
            listener.onServiceRemoved(this, description);
        }
    }

    protected void notifyDiscoveryFailed(ServiceCommandError error) {
        for (DiscoveryProviderListener listener : listeners) {
            listener.onServiceDiscoveryFailed(this, error);
        }
    }
}
