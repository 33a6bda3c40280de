/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "FireTV" of an
 * Amazon Fire TV (found by FireTVDiscoveryProvider): shows images and plays media.
 * Talking to it comes with the issue on controlling TVs: until then each command answers that it
 * is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;

public class FireTVService extends DeviceService implements MediaPlayer, MediaControl {
    public static final String ID = "FireTV";

    public FireTVService(ServiceDescription serviceDescription) {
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
}
