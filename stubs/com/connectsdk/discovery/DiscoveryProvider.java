/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: one way of finding services
 * on the network (SSDP, Zeroconf, ...). A provider keeps the service classes registered with it
 * (each class says how it is recognised in its static DISCOVERY_FILTER: an SSDP search target or
 * a DNS-SD service type) and the hosts DiscoveryManager names. Between start() and stop() it
 * searches those hosts on a background thread every few seconds (search()), and reports to its
 * listeners (DiscoveryManager) each service found for the first time or found changed, and each
 * service that has not answered for a while (removed).
 */
package com.connectsdk.discovery;

import android.content.Context;
import android.util.Log;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DiscoveryProvider {
    private static final String TAG = "ConnectSDK";
    /** Time between two searches. */
    protected static final long SEARCH_INTERVAL_MS = 5_000;
    /** A service not found again for this long is reported removed. */
    protected static final long SERVICE_TIMEOUT_MS = 20_000;

    protected final Context context;
    private final List<Class<? extends DeviceService>> serviceClasses = new CopyOnWriteArrayList<>();
    private final List<DiscoveryProviderListener> listeners = new CopyOnWriteArrayList<>();
    private volatile List<String> hosts = Collections.emptyList();
    private volatile boolean running;
    private Thread searchThread;

    /** The services found, by service ID and IP address, with when each was last found. */
    private final Map<String, ServiceDescription> found = new LinkedHashMap<>();
    private final Map<String, Long> lastSeen = new LinkedHashMap<>();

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

    /** The service classes by their discovery filter (search target or service type). */
    protected Map<String, Class<? extends DeviceService>> getServiceFilters() {
        Map<String, Class<? extends DeviceService>> filters = new LinkedHashMap<>();
        for (Class<? extends DeviceService> serviceClass : serviceClasses) {
            try {
                filters.put((String) serviceClass.getField("DISCOVERY_FILTER").get(null), serviceClass);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, serviceClass.getName() + " has no discovery filter", e);
            }
        }
        return filters;
    }

    /** The service ID (DeviceService ID) of a service class. */
    protected static String serviceIdOf(Class<? extends DeviceService> serviceClass) {
        try {
            return (String) serviceClass.getField("ID").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(serviceClass.getName() + " has no service ID", e);
        }
    }

    /** The hosts (names or addresses) that the searches go to; none: nothing is searched. */
    public void setHosts(List<String> hosts) {
        this.hosts = Collections.unmodifiableList(new ArrayList<>(hosts));
    }

    public List<String> getHosts() {
        return hosts;
    }

    /**
     * Whether the services this provider finds join the other services found at the same IP
     * address into one device (when DiscoveryManager integrates services), or make devices of
     * their own.
     */
    public boolean joinsDevicesByAddress() {
        return true;
    }

    public void addListener(DiscoveryProviderListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        searchThread = new Thread(this::searchLoop, getClass().getSimpleName());
        searchThread.setDaemon(true);
        searchThread.start();
    }

    public synchronized void stop() {
        running = false;
        if (searchThread != null) {
            searchThread.interrupt();
            searchThread = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    private void searchLoop() {
        while (running) {
            List<String> targets = hosts;
            Map<String, Class<? extends DeviceService>> filters = getServiceFilters();
            if (!targets.isEmpty() && !filters.isEmpty()) {
                try {
                    search(targets, filters);
                } catch (Exception e) {
                    Log.w(TAG, getClass().getSimpleName() + ": search failed", e);
                }
            }
            expireServices();
            try {
                Thread.sleep(SEARCH_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * One search: asks each host for each filter's services and hands each answer to
     * serviceFound(). Runs on the provider's background thread.
     */
    protected abstract void search(List<String> hosts, Map<String, Class<? extends DeviceService>> filters)
            throws Exception;

    /** A service answered: reported when it is new or its description changed. */
    protected void serviceFound(ServiceDescription description) {
        if (!running) {
            return;
        }
        String key = description.getServiceId() + "/" + description.getIpAddress();
        boolean report;
        synchronized (found) {
            ServiceDescription old = found.put(key, description);
            lastSeen.put(key, System.currentTimeMillis());
            report = old == null || !sameDescription(old, description);
        }
        if (report) {
            notifyServiceAdded(description);
        }
    }

    private static boolean sameDescription(ServiceDescription a, ServiceDescription b) {
        return a.getPort() == b.getPort()
                && Objects.equals(a.getFriendlyName(), b.getFriendlyName())
                && Objects.equals(a.getModelName(), b.getModelName())
                && Objects.equals(a.getManufacturer(), b.getManufacturer());
    }

    private void expireServices() {
        List<ServiceDescription> gone = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (found) {
            Iterator<Map.Entry<String, Long>> it = lastSeen.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Long> entry = it.next();
                if (now - entry.getValue() > SERVICE_TIMEOUT_MS) {
                    it.remove();
                    gone.add(found.remove(entry.getKey()));
                }
            }
        }
        for (ServiceDescription description : gone) {
            notifyServiceRemoved(description);
        }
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
