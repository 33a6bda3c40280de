/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: what a DiscoveryProvider
 * tells DiscoveryManager: a service found on the network, a service gone, or a failure.
 */
package com.connectsdk.discovery;

import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

public interface DiscoveryProviderListener {
    void onServiceAdded(DiscoveryProvider provider, ServiceDescription description);

    void onServiceRemoved(DiscoveryProvider provider, ServiceDescription description);

    void onServiceDiscoveryFailed(DiscoveryProvider provider, ServiceCommandError error);
}
