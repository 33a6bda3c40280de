/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: one TV or player on the
 * network, with its name, IP address, model and manufacturer, the services discovery found on it
 * and the capabilities those services bring. connect(), disconnect() and sendPairingKey() go to
 * its services, and what the services answer reaches the device's listeners on the main thread:
 * ready once every service is connected, pairing required, connection failed, disconnected.
 */
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private String ipAddress;
    private String friendlyName;
    private String modelName;
    private String manufacturer;
    /** The services by name, in the order they were found. */
    private final Map<String, DeviceService> services = new LinkedHashMap<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;
    private boolean disconnecting;

    private final DeviceService.DeviceServiceListener serviceListener = new DeviceService.DeviceServiceListener() {
        @Override
        public void onConnectionSuccess(DeviceService service) {
            if (allServicesConnected()) {
                notifyListeners(listener -> listener.onDeviceReady(ConnectableDevice.this));
            }
        }

        @Override
        public void onPairingRequired(DeviceService service, DeviceService.PairingType pairingType) {
            notifyListeners(listener -> listener.onPairingRequired(ConnectableDevice.this, service, pairingType));
        }

        @Override
        public void onConnectionFailure(DeviceService service, ServiceCommandError error) {
            notifyListeners(listener -> listener.onConnectionFailed(ConnectableDevice.this, error));
        }

        @Override
        public void onDisconnect(DeviceService service, ServiceCommandError error) {
            if (!disconnecting && !isConnected()) {
                notifyListeners(listener -> listener.onDeviceDisconnected(ConnectableDevice.this));
            }
        }
    };

    public ConnectableDevice(ServiceDescription description) {
        this.ipAddress = description.getIpAddress();
        update(description);
    }

    /** Takes the name, model and manufacturer a (newly found) service announces, where it has them. */
    public void update(ServiceDescription description) {
        if (description.getFriendlyName() != null) {
            friendlyName = description.getFriendlyName();
        }
        if (description.getModelName() != null) {
            modelName = description.getModelName();
        }
        if (description.getManufacturer() != null) {
            manufacturer = description.getManufacturer();
        }
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public synchronized Collection<DeviceService> getServices() {
        return new ArrayList<>(services.values());
    }

    public synchronized DeviceService getServiceByName(String serviceName) {
        return services.get(serviceName);
    }

    /** The names of the device's services, joined by ", " (e.g. "DIAL, FireTV"). */
    public synchronized String getConnectedServiceNames() {
        return String.join(", ", services.keySet());
    }

    /** The names of the capabilities (KeyControl, MediaPlayer, ...) that the services bring. */
    private synchronized List<String> getCapabilities() {
        TreeSet<String> names = new TreeSet<>();
        for (DeviceService service : services.values()) {
            for (Class<?> type : service.getClass().getInterfaces()) {
                names.add(type.getSimpleName());
            }
        }
        return new ArrayList<>(names);
    }

    /** The first service that has the capability (or is of that service class), else null. */
    public synchronized <T> T getCapability(Class<T> capability) {
        for (DeviceService service : services.values()) {
            if (capability.isInstance(service)) {
                return capability.cast(service);
            }
        }
        return null;
    }

    public void addService(DeviceService service) {
        List<String> before = getCapabilities();
        synchronized (this) {
            DeviceService old = services.put(service.getServiceName(), service);
            if (old != null) {
                old.setListener(null);
            }
            service.setListener(serviceListener);
            if (pairingType != null) {
                service.setPairingType(pairingType);
            }
        }
        notifyCapabilityChange(before);
    }

    public void removeService(String serviceName) {
        List<String> before = getCapabilities();
        DeviceService service;
        synchronized (this) {
            service = services.remove(serviceName);
        }
        if (service == null) {
            return;
        }
        service.setListener(null);
        notifyCapabilityChange(before);
    }

    private void notifyCapabilityChange(List<String> before) {
        List<String> after = getCapabilities();
        List<String> added = new ArrayList<>(after);
        added.removeAll(before);
        List<String> removed = new ArrayList<>(before);
        removed.removeAll(after);
        if (!added.isEmpty() || !removed.isEmpty()) {
            notifyListeners(listener -> listener.onCapabilityUpdated(this, added, removed));
        }
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** The pairing every service of the device asks the user for (set before connect()). */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
        for (DeviceService service : getServices()) {
            service.setPairingType(pairingType);
        }
    }

    /** Connects every service that is not connected yet; a device with no service fails at once. */
    public void connect() {
        Collection<DeviceService> all = getServices();
        if (all.isEmpty()) {
            ServiceCommandError error = new ServiceCommandError(0, "The device has no service to connect to", null);
            notifyListeners(listener -> listener.onConnectionFailed(this, error));
            return;
        }
        if (allServicesConnected()) {
            notifyListeners(listener -> listener.onDeviceReady(this));
            return;
        }
        for (DeviceService service : all) {
            if (!service.isConnected()) {
                service.connect();
            }
        }
    }

    /** Disconnects every service, then tells the listeners once that the device is disconnected. */
    public void disconnect() {
        disconnecting = true;
        try {
            for (DeviceService service : getServices()) {
                service.disconnect();
            }
        } finally {
            disconnecting = false;
        }
        notifyListeners(listener -> listener.onDeviceDisconnected(this));
    }

    /** Whether any service of the device is connected. */
    public boolean isConnected() {
        for (DeviceService service : getServices()) {
            if (service.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /** Hands the PIN or code the user typed to the services waiting for it. */
    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : getServices()) {
            if (!service.isConnected()) {
                service.sendPairingKey(pairingKey);
            }
        }
    }

    private boolean allServicesConnected() {
        Collection<DeviceService> all = getServices();
        for (DeviceService service : all) {
            if (!service.isConnected()) {
                return false;
            }
        }
        return !all.isEmpty();
    }

    private interface ListenerCall {
        void call(ConnectableDeviceListener listener);
    }

    /** Posts the call to each listener; a listener removed before it runs does not get it. */
    private void notifyListeners(ListenerCall call) {
        for (ConnectableDeviceListener listener : listeners) {
            Util.runOnUI(() -> {
                if (listeners.contains(listener)) {
                    call.call(listener);
                }
            });
        }
    }
}
