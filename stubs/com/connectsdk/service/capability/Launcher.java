/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of starting an
 * app on a TV by its id; a launch answers with a LaunchSession.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface Launcher {
    /** Answers the LaunchSession of the started app. */
    interface AppLaunchListener extends ResponseListener<Object> {
    }

    void launchApp(String appId, AppLaunchListener listener);
}
