/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the one place that finds
 * devices. It keeps the registered device-service classes and one discovery provider per provider
 * class, the listeners, and the devices found (by IP address, or by IP address and service when
 * service integration is off). start() and stop() start and stop the providers; what a provider
 * reports becomes a ConnectableDevice with its services, and the listeners hear of each device
 * added, updated or removed, on the main thread.
 *
 * The hosts to search: the system property "connectsdk.discovery.hosts" (HOSTS_PROPERTY), a
 * comma-separated list of host names or addresses (e.g. -Dconnectsdk.discovery.hosts=HOST1,HOST2),
 * read by start(). The providers send their queries to those hosts only (SSDP M-SEARCH to UDP
 * port 1900, DNS-SD queries to UDP port 5353); with the property unset or empty no query is sent
 * and nothing is found.
 */
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    /**
     * Whether services that need the user to confirm a connection (pairing) may ask for it; kept
     * for the services that will connect (getPairingLevel()).
     */
    public enum PairingLevel {
        OFF, ON
    }

    /** The system property naming the hosts to search (comma-separated); none by default. */
    public static final String HOSTS_PROPERTY = "connectsdk.discovery.hosts";

    private static DiscoveryManager instance;

    private final Context context;
    /** The registered device-service classes by their service ID. */
    private final Map<String, Class<? extends DeviceService>> deviceClasses = new ConcurrentHashMap<>();
    /** One provider per registered provider class, in the order of registration. */
    private final Map<Class<? extends DiscoveryProvider>, DiscoveryProvider> providers = new LinkedHashMap<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean serviceIntegration;
    private boolean started;
    private List<String> hosts = new ArrayList<>();

    private final DiscoveryProviderListener providerListener = new DiscoveryProviderListener() {
        @Override
        public void onServiceAdded(DiscoveryProvider provider, ServiceDescription description) {
            Util.runOnUI(() -> serviceAdded(provider, description));
        }

        @Override
        public void onServiceRemoved(DiscoveryProvider provider, ServiceDescription description) {
            Util.runOnUI(() -> serviceRemoved(provider, description));
        }

        @Override
        public void onServiceDiscoveryFailed(DiscoveryProvider provider, ServiceCommandError error) {
            Util.runOnUI(() -> {
                for (DiscoveryManagerListener listener : listeners) {
                    listener.onDiscoveryFailed(DiscoveryManager.this, error);
                }
            });
        }
    };

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context);
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init(Context) has not been called");
        }
        return instance;
    }

    /**
     * Registers a device-service class and the provider class that finds it; the provider is made
     * once per class (and started at once when discovery is already running).
     */
    public synchronized void registerDeviceService(Class<? extends DeviceService> deviceClass,
                                                   Class<? extends DiscoveryProvider> discoveryClass) {
        deviceClasses.put(serviceIdOf(deviceClass), deviceClass);
        DiscoveryProvider provider = providers.get(discoveryClass);
        if (provider == null) {
            try {
                provider = discoveryClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make " + discoveryClass.getName(), e);
            }
            provider.addListener(providerListener);
            providers.put(discoveryClass, provider);
            if (started) {
                provider.setHosts(hosts);
                provider.start();
            }
        }
        provider.addServiceClass(deviceClass);
    }

    private static String serviceIdOf(Class<? extends DeviceService> deviceClass) {
        try {
            return (String) deviceClass.getField("ID").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(deviceClass.getName() + " has no service ID", e);
        }
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    /** On: the services found at one IP address make one device; off: each service is a device. */
    public void setServiceIntegration(boolean enabled) {
        this.serviceIntegration = enabled;
    }

    /** Reads the hosts to search (HOSTS_PROPERTY) and starts every provider on them. */
    public synchronized void start() {
        started = true;
        hosts = new ArrayList<>();
        for (String host : System.getProperty(HOSTS_PROPERTY, "").split(",")) {
            if (!host.trim().isEmpty()) {
                hosts.add(host.trim());
            }
        }
        for (DiscoveryProvider provider : providers.values()) {
            provider.setHosts(hosts);
            provider.start();
        }
    }

    public synchronized void stop() {
        started = false;
        for (DiscoveryProvider provider : providers.values()) {
            provider.stop();
        }
    }

    /** The devices found so far, by key (a copy). */
    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return new LinkedHashMap<>(devices);
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    private String deviceKey(DiscoveryProvider provider, ServiceDescription description) {
        return serviceIntegration && provider.joinsDevicesByAddress() ? description.getIpAddress()
                : description.getIpAddress() + "/" + description.getServiceId();
    }

    private void serviceAdded(DiscoveryProvider provider, ServiceDescription description) {
        Class<? extends DeviceService> deviceClass = deviceClasses.get(description.getServiceId());
        if (deviceClass == null || description.getIpAddress() == null) {
            return;
        }
        boolean isNew;
        ConnectableDevice device;
        synchronized (devices) {
            String key = deviceKey(provider, description);
            device = devices.get(key);
            isNew = device == null;
            if (isNew) {
                device = new ConnectableDevice(description);
                devices.put(key, device);
            } else {
                device.update(description);
            }
        }
        if (device.getServiceByName(description.getServiceId()) == null) {
            try {
                device.addService(deviceClass.getConstructor(ServiceDescription.class).newInstance(description));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make " + deviceClass.getName(), e);
            }
        }
        for (DiscoveryManagerListener listener : listeners) {
            if (isNew) {
                listener.onDeviceAdded(this, device);
            } else {
                listener.onDeviceUpdated(this, device);
            }
        }
    }

    private void serviceRemoved(DiscoveryProvider provider, ServiceDescription description) {
        ConnectableDevice device;
        boolean gone;
        synchronized (devices) {
            String key = deviceKey(provider, description);
            device = devices.get(key);
            if (device == null) {
                return;
            }
            device.removeService(description.getServiceId());
            gone = device.getServices().isEmpty();
            if (gone) {
                devices.remove(key);
            }
        }
        for (DiscoveryManagerListener listener : listeners) {
            if (gone) {
                listener.onDeviceRemoved(this, device);
            } else {
                listener.onDeviceUpdated(this, device);
            }
        }
    }
}
