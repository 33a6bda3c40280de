/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of changing a
 * TV's volume (0 to 1) and mute, and of reading its volume and mute state.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    /** Answers the volume, a Float from 0 to 1. */
    interface VolumeListener extends ResponseListener<Object> {
    }

    /** Answers the mute state, a Boolean. */
    interface MuteListener extends ResponseListener<Object> {
    }

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setVolume(float volume, ResponseListener<Object> listener);

    void setMute(boolean isMute, ResponseListener<Object> listener);

    void getMute(MuteListener listener);

    void getVolume(VolumeListener listener);
}
