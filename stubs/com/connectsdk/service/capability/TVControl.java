/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of changing a
 * TV's channel and its 3D mode.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    /** Answers whether 3D is on, a Boolean. */
    interface State3DModeListener extends ResponseListener<Object> {
    }

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void get3DEnabled(State3DModeListener listener);

    void set3DEnabled(boolean enabled, ResponseListener<Object> listener);
}
