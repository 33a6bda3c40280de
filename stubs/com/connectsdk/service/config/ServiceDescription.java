/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: what discovery learnt about
 * one service of a device: which service it is (the ID of a DeviceService class), the device's IP
 * address and the service's port, the device's name, model and manufacturer when announced, and
 * the UPnP description of a service found by SSDP.
 */
package com.connectsdk.service.config;

public class ServiceDescription {
    private final String serviceId;
    private final String ipAddress;
    private final int port;
    private String friendlyName;
    private String modelName;
    private String manufacturer;
    private String locationXML;

    public ServiceDescription(String serviceId, String ipAddress, int port) {
        this.serviceId = serviceId;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /** The UPnP device description an SSDP service was found with (its services' control URLs). */
    public String getLocationXML() {
        return locationXML;
    }

    public void setLocationXML(String locationXML) {
        this.locationXML = locationXML;
    }
}
