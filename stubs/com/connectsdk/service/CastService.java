/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "Chromecast" of
 * a Google Cast receiver (found by CastDiscoveryProvider): shows images and plays media, with its
 * volume.
 * Talking to it comes with the issue on controlling TVs: until then each command answers that it
 * is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;

public class CastService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "Chromecast";

    public CastService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        notCarriedOut("Showing " + mediaInfo.getUrl(), listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        notCarriedOut("Playing " + mediaInfo.getUrl(), listener);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        notCarriedOut("Play", listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        notCarriedOut("Pause", listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        notCarriedOut("Stop", listener);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        notCarriedOut("Rewind", listener);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        notCarriedOut("Fast forward", listener);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        notCarriedOut("Seeking to " + position + " ms", listener);
    }

    @Override
    public void getDuration(DurationListener listener) {
        notCarriedOut("Reading the duration", listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        notCarriedOut("Reading the position", listener);
    }

    @Override
    public void subscribePlayState(PlayStateListener listener) {
        notCarriedOut("Following the play state", listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        notCarriedOut("Volume up", listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        notCarriedOut("Volume down", listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        notCarriedOut("Volume " + volume, listener);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        notCarriedOut("Mute " + isMute, listener);
    }

    @Override
    public void getMute(MuteListener listener) {
        notCarriedOut("Reading the mute state", listener);
    }
}
