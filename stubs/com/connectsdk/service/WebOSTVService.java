/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "webOS TV" of an
 * LG webOS TV (found by SSDP): apps and their launch points, media, volume, channels, keys,
 * pointer, text, power and inputs.
 * Talking to it comes with the issue on controlling TVs: until then each command answers that it
 * is not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import com.connectsdk.core.ExternalInputInfo;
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
    /** How discovery recognises the service: the SSDP search target it answers. */
    public static final String DISCOVERY_FILTER = "urn:lge-com:service:webos-second-screen:1";

    public WebOSTVService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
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
