/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: one way of talking to a
 * device (DLNA, Roku, webOS, ...), found by a discovery provider. A service tells its listener
 * (the ConnectableDevice that holds it) when it connects, needs pairing, fails or disconnects.
 * A service whose protocol holds no session (Roku's ECP, DIAL, DLNA) counts as connected once the
 * device has answered discovery (connectWithoutSession()). For the others, talking to a TV comes
 * with the issue on controlling TVs: until then connect() and sendPairingKey() answer with a
 * connection failure. Each capability command answers its listener's onError with a
 * ServiceCommandError saying that it is not carried out yet.
 */
package com.connectsdk.service;

import android.util.Log;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;


public abstract class DeviceService {
    private static final String TAG = "ConnectSDK";

    /** How the user confirms a new connection: not at all, on the TV's screen, or with a PIN. */
    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }

    /** What a service tells the device that holds it. */
    public interface DeviceServiceListener {
        void onConnectionSuccess(DeviceService service);

        void onPairingRequired(DeviceService service, PairingType pairingType);

        void onConnectionFailure(DeviceService service, ServiceCommandError error);

        void onDisconnect(DeviceService service, ServiceCommandError error);
    }

    private final String serviceName;
    private final ServiceDescription serviceDescription;
    private DeviceServiceListener listener;
    private PairingType pairingType = PairingType.NONE;
    protected boolean connected;

    protected DeviceService(String serviceName, ServiceDescription serviceDescription) {
        this.serviceName = serviceName;
        this.serviceDescription = serviceDescription;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public DeviceServiceListener getListener() {
        return listener;
    }

    public void setListener(DeviceServiceListener listener) {
        this.listener = listener;
    }

    public PairingType getPairingType() {
        return pairingType;
    }

    public void setPairingType(PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        failConnection("Connecting");
    }

    /**
     * Connects a service whose protocol keeps no session: the device answered discovery, so its
     * commands can go to it from now on; the holder hears of it at once.
     */
    protected final void connectWithoutSession() {
        connected = true;
        if (listener != null) {
            listener.onConnectionSuccess(this);
        }
    }

    public void disconnect() {
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected && listener != null) {
            listener.onDisconnect(this, null);
        }
    }

    public void sendPairingKey(String pairingKey) {
        failConnection("Pairing");
    }

    // The commands the capability interfaces declare, for the services that bring them: none is
    // carried out yet.
    public void launchApp(String appId, Launcher.AppLaunchListener listener) {
        notCarriedOut("Launching app " + appId, listener);
    }

    /** Ends an app or media this service started. */
    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        notCarriedOut("Closing " + session.getAppId(), listener);
    }

    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        notCarriedOut("Showing " + mediaInfo.getUrl(), listener);
    }

    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener listener) {
        notCarriedOut("Playing " + mediaInfo.getUrl(), listener);
    }

    public void play(ResponseListener<Object> listener) {
        notCarriedOut("Play", listener);
    }

    public void pause(ResponseListener<Object> listener) {
        notCarriedOut("Pause", listener);
    }

    public void stop(ResponseListener<Object> listener) {
        notCarriedOut("Stop", listener);
    }

    public void rewind(ResponseListener<Object> listener) {
        notCarriedOut("Rewind", listener);
    }

    public void fastForward(ResponseListener<Object> listener) {
        notCarriedOut("Fast forward", listener);
    }

    public void seek(long position, ResponseListener<Object> listener) {
        notCarriedOut("Seeking to " + position + " ms", listener);
    }

    public void getDuration(MediaControl.DurationListener listener) {
        notCarriedOut("Reading the duration", listener);
    }

    public void getPosition(MediaControl.PositionListener listener) {
        notCarriedOut("Reading the position", listener);
    }

    public void subscribePlayState(MediaControl.PlayStateListener listener) {
        notCarriedOut("Following the play state", listener);
    }

    public void volumeUp(ResponseListener<Object> listener) {
        notCarriedOut("Volume up", listener);
    }

    public void volumeDown(ResponseListener<Object> listener) {
        notCarriedOut("Volume down", listener);
    }

    public void setVolume(float volume, ResponseListener<Object> listener) {
        notCarriedOut("Volume " + volume, listener);
    }

    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        notCarriedOut("Mute " + isMute, listener);
    }

    public void getMute(VolumeControl.MuteListener listener) {
        notCarriedOut("Reading the mute state", listener);
    }

    public void getVolume(VolumeControl.VolumeListener listener) {
        notCarriedOut("Reading the volume", listener);
    }

    public void up(ResponseListener<Object> listener) {
        notCarriedOut("Up", listener);
    }

    public void down(ResponseListener<Object> listener) {
        notCarriedOut("Down", listener);
    }

    public void left(ResponseListener<Object> listener) {
        notCarriedOut("Left", listener);
    }

    public void right(ResponseListener<Object> listener) {
        notCarriedOut("Right", listener);
    }

    public void home(ResponseListener<Object> listener) {
        notCarriedOut("Home", listener);
    }

    public void back(ResponseListener<Object> listener) {
        notCarriedOut("Back", listener);
    }

    public void sendKeyCode(KeyControl.KeyCode keyCode, ResponseListener<Object> listener) {
        notCarriedOut("Key " + keyCode, listener);
    }

    public void sendText(String input) {
        notCarriedOut("Typing text");
    }

    public void sendEnter() {
        notCarriedOut("Enter");
    }

    public void sendDelete() {
        notCarriedOut("Delete");
    }

    public void subscribeTextInputStatus(TextInputControl.TextInputStatusListener listener) {
        notCarriedOut("Following the keyboard state", listener);
    }

    private void failConnection(String what) {
        if (listener != null) {
            listener.onConnectionFailure(this, notCarriedOutError(what));
        }
    }

    private ServiceCommandError notCarriedOutError(String what) {
        return new ServiceCommandError(ServiceCommandError.NOT_CARRIED_OUT,
                what + " (" + serviceName + ") is not carried out by the ConnectSDK stand-in yet", null);
    }

    /** Answers a command that the stand-in cannot carry out yet. */
    protected final void notCarriedOut(String command, ResponseListener<?> listener) {
        Util.postError(listener, notCarriedOutError(command));
    }

    /** Notes a command without a listener that the stand-in cannot carry out yet. */
    protected final void notCarriedOut(String command) {
        Log.w(TAG, notCarriedOutError(command).getMessage());
    }
}
