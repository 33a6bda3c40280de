/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "webOS TV" of an
 * LG webOS TV (found by SSDP): apps and their launch points, media, volume, channels, keys,
 * pointer, text, power and inputs.
 * Talking to it comes with the issue on controlling TVs: until then each command answers that it
 * is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;

public class WebOSTVService extends DeviceService
        implements Launcher, MediaPlayer, MediaControl, VolumeControl, TVControl, KeyControl, MouseControl,
        TextInputControl, PowerControl, ExternalInputControl {
    public static final String ID = "webOS TV";

    public WebOSTVService(ServiceDescription serviceDescription) {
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

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        notCarriedOut("Channel up", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        notCarriedOut("Channel down", listener);
    }

    @Override
    public void get3DEnabled(State3DModeListener listener) {
        notCarriedOut("Reading the 3D mode", listener);
    }

    @Override
    public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
        notCarriedOut("3D mode " + enabled, listener);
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
    public void move(double dx, double dy) {
        notCarriedOut("Moving the pointer");
    }

    @Override
    public void scroll(double dx, double dy) {
        notCarriedOut("Scrolling");
    }

    @Override
    public void click() {
        notCarriedOut("Clicking");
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

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        notCarriedOut("Power off", listener);
    }

    @Override
    public void getExternalInputList(ExternalInputListListener listener) {
        notCarriedOut("Listing the inputs", listener);
    }

    @Override
    public void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener) {
        notCarriedOut("Switching to input " + input.getName(), listener);
    }

    public void getLaunchPoints(ResponseListener<Object> listener) {
        notCarriedOut("Listing the launch points", listener);
    }
}
