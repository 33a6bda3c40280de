/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "Roku" of a Roku
 * player or TV (found by SSDP): apps, the channel store, media, keys and text.
 * Talking to it comes with the issue on controlling TVs: until then each command answers that it
 * is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;

public class RokuService extends DeviceService
        implements Launcher, MediaPlayer, MediaControl, KeyControl, TextInputControl {
    public static final String ID = "Roku";

    public RokuService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        notCarriedOut("Launching app " + appId, listener);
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
    public void up(ResponseListener<Object> listener) {
        notCarriedOut("Up", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        notCarriedOut("Down", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        notCarriedOut("Left", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        notCarriedOut("Right", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        notCarriedOut("Home", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        notCarriedOut("Back", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        notCarriedOut("Key " + keyCode, listener);
    }

    @Override
    public void sendText(String input) {
        notCarriedOut("Typing text");
    }

    @Override
    public void sendEnter() {
        notCarriedOut("Enter");
    }

    @Override
    public void sendDelete() {
        notCarriedOut("Delete");
    }

    @Override
    public void subscribeTextInputStatus(TextInputStatusListener listener) {
        notCarriedOut("Following the keyboard state", listener);
    }

    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        notCarriedOut("Launching app " + appInfo.getId(), listener);
    }

    public void launchAppStore(String appId, AppLaunchListener listener) {
        notCarriedOut("Opening the store page of app " + appId, listener);
    }
}
