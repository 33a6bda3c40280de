/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of turning a TV
 * off.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    void powerOff(ResponseListener<Object> listener);
}
