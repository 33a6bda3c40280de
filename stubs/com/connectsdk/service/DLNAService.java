/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "DLNA" of a
 * DLNA media renderer (found by SSDP): shows images and plays media, with its volume. DLNA keeps
 * no session, so connect() succeeds once the device has answered discovery. Its commands are UPnP
 * SOAP actions, posted in order (one at a time) to the control URLs of the renderer's AVTransport
 * and RenderingControl services named in the description discovery read: displayImage and
 * playMedia are SetAVTransportURI (the URL with DIDL-Lite metadata of its title and type) then
 * Play, answered with a MediaLaunchObject (a LaunchSession whose close() is Stop, and this service
 * as MediaControl); play, pause, stop, seek (REL_TIME), the position and duration
 * (GetPositionInfo's RelTime and TrackDuration), the play state (GetTransportInfo, asked once a
 * second while subscribed, each change answered), volume (SetVolume 0-100, GetVolume, up and down by GetVolume
 * +-1) and mute (SetMute, GetMute). Answers and UPnP errors reach the listener on the main thread.
 * Rewind and fast forward, which AVTransport lacks, are answered as in DeviceService.
 */
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "DLNA";
    /** How discovery recognises the service: the SSDP search target it answers. */
    public static final String DISCOVERY_FILTER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final int HTTP_TIMEOUT_MS = 5_000;

    private final ExecutorService requests = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "dlna-soap");
        thread.setDaemon(true);
        return thread;
    });
    private final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService playStatePolling;
    private PlayStateStatus lastPlayState;

    public DLNAService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }

    @Override
    public void disconnect() {
        stopPolling();
        super.disconnect();
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        playMedia(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String url = mediaInfo.getUrl();
        String type = mediaInfo.getMimeType();
        String upnpClass = type.startsWith("image") ? "object.item.imageItem"
                : type.startsWith("audio") ? "object.item.audioItem" : "object.item.videoItem";
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1000\" parentID=\"0\" restricted=\"0\"><dc:title>" + xml(mediaInfo.getTitle()) + "</dc:title>"
                + (mediaInfo.getDescription() != null ? "<dc:description>" + xml(mediaInfo.getDescription()) + "</dc:description>" : "")
                + "<res protocolInfo=\"http-get:*:" + type + ":*\">" + xml(url) + "</res>"
                + "<upnp:class>" + upnpClass + "</upnp:class></item></DIDL-Lite>";
        LaunchSession session = new LaunchSession(url, this);
        run(listener, () -> {
            soap(AV_TRANSPORT, "SetAVTransportURI", "<CurrentURI>" + xml(url) + "</CurrentURI>"
                    + "<CurrentURIMetaData>" + xml(metadata) + "</CurrentURIMetaData>");
            soap(AV_TRANSPORT, "Play", "<Speed>1</Speed>");
            return new MediaLaunchObject(session, this);
        });
    }

    @Override
    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        stop(listener);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        transport("Play", "<Speed>1</Speed>", listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        transport("Pause", "", listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        transport("Stop", "", listener);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        transport("Seek", "<Unit>REL_TIME</Unit><Target>" + time(position) + "</Target>", listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        run(listener, () -> millis(field(soap(AV_TRANSPORT, "GetPositionInfo", ""), "RelTime")));
    }

    @Override
    public void getDuration(DurationListener listener) {
        run(listener, () -> millis(field(soap(AV_TRANSPORT, "GetPositionInfo", ""), "TrackDuration")));
    }

    /** Answers the play state now, and each change afterwards (asked once a second). */
    @Override
    public synchronized void subscribePlayState(PlayStateListener listener) {
        playStateListeners.add(listener);
        if (playStatePolling == null) {
            playStatePolling = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "dlna-play-state");
                thread.setDaemon(true);
                return thread;
            });
            playStatePolling.scheduleWithFixedDelay(this::pollPlayState, 0, 1, TimeUnit.SECONDS);
        }
    }

    private void pollPlayState() {
        PlayStateStatus state;
        try {
            state = playState(field(soap(AV_TRANSPORT, "GetTransportInfo", ""), "CurrentTransportState"));
        } catch (ServiceCommandError e) {
            return; // asked again in a second
        }
        if (state != lastPlayState) {
            lastPlayState = state;
            for (PlayStateListener listener : playStateListeners) {
                Util.runOnUI(() -> listener.onSuccess(state));
            }
        }
    }

    private synchronized void stopPolling() {
        if (playStatePolling != null) {
            playStatePolling.shutdownNow();
            playStatePolling = null;
        }
        playStateListeners.clear();
        lastPlayState = null;
    }

    static PlayStateStatus playState(String transportState) {
        switch (transportState == null ? "" : transportState) {
            case "PLAYING":
                return PlayStateStatus.Playing;
            case "PAUSED_PLAYBACK":
                return PlayStateStatus.Paused;
            case "TRANSITIONING":
                return PlayStateStatus.Buffering;
            default:
                return PlayStateStatus.Finished;
        }
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        rendering("SetVolume", "<Channel>Master</Channel><DesiredVolume>" + Math.round(volume * 100)
                + "</DesiredVolume>", listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        stepVolume(1, listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        stepVolume(-1, listener);
    }

    private void stepVolume(int step, ResponseListener<Object> listener) {
        run(listener, () -> {
            int volume = Integer.parseInt(field(soap(RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>"),
                    "CurrentVolume").trim());
            soap(RENDERING_CONTROL, "SetVolume", "<Channel>Master</Channel><DesiredVolume>"
                    + Math.max(0, Math.min(100, volume + step)) + "</DesiredVolume>");
            return null;
        });
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        rendering("SetMute", "<Channel>Master</Channel><DesiredMute>" + (isMute ? 1 : 0) + "</DesiredMute>", listener);
    }

    @Override
    public void getVolume(VolumeListener listener) {
        run(listener, () -> Integer.parseInt(field(soap(RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>"),
                "CurrentVolume").trim()) / 100f);
    }

    @Override
    public void getMute(MuteListener listener) {
        run(listener, () -> {
            String mute = field(soap(RENDERING_CONTROL, "GetMute", "<Channel>Master</Channel>"), "CurrentMute");
            return "1".equals(mute.trim()) || "true".equalsIgnoreCase(mute.trim());
        });
    }

    private void transport(String action, String arguments, ResponseListener<Object> listener) {
        run(listener, () -> {
            soap(AV_TRANSPORT, action, arguments);
            return null;
        });
    }

    private void rendering(String action, String arguments, ResponseListener<Object> listener) {
        run(listener, () -> {
            soap(RENDERING_CONTROL, action, arguments);
            return null;
        });
    }

    /** A command's SOAP work, run in order off the main thread. */
    private interface Call {
        Object call() throws ServiceCommandError;
    }

    private <T> void run(ResponseListener<T> listener, Call call) {
        requests.execute(() -> {
            try {
                Object answer = call.call();
                if (listener != null) {
                    @SuppressWarnings("unchecked")
                    T result = (T) answer;
                    Util.runOnUI(() -> listener.onSuccess(result));
                }
            } catch (ServiceCommandError e) {
                Util.postError(listener, e);
            } catch (RuntimeException e) {
                Util.postError(listener, new ServiceCommandError(0, "Unreadable answer from the renderer: " + e, null));
            }
        });
    }

    /** Posts one action (InstanceID 0 and the arguments) to the service's control URL; the answer body. */
    String soap(String serviceType, String action, String arguments) throws ServiceCommandError {
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"" + serviceType + "\"><InstanceID>0</InstanceID>" + arguments
                + "</u:" + action + "></s:Body></s:Envelope>";
        try {
            HttpURLConnection connection = (HttpURLConnection) controlUrl(serviceType).openConnection();
            connection.setConnectTimeout(HTTP_TIMEOUT_MS);
            connection.setReadTimeout(HTTP_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPAction", "\"" + serviceType + "#" + action + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(envelope.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            connection.disconnect();
            if (status != 200) {
                String code = element(body, "errorCode");
                String description = element(body, "errorDescription");
                throw new ServiceCommandError(code != null ? Integer.parseInt(code.trim()) : status,
                        action + " failed: " + (description != null ? description : "HTTP " + status), body);
            }
            return body;
        } catch (IOException e) {
            throw new ServiceCommandError(0, action + " did not reach the renderer: " + e.getMessage(), null);
        }
    }

    /** The control URL of the service of that type in the renderer's description. */
    private URL controlUrl(String serviceType) throws IOException, ServiceCommandError {
        ServiceDescription description = getServiceDescription();
        String xml = description.getLocationXML() == null ? "" : description.getLocationXML();
        Matcher service = Pattern.compile("<service>(.*?)</service>", Pattern.DOTALL).matcher(xml);
        while (service.find()) {
            if (serviceType.equals(element(service.group(1), "serviceType"))) {
                URL base = new URL("http", description.getIpAddress(), description.getPort(), "/");
                return new URL(base, element(service.group(1), "controlURL"));
            }
        }
        throw new ServiceCommandError(0, "The renderer has no " + serviceType, null);
    }

    private static String field(String body, String name) throws ServiceCommandError {
        String value = element(body, name);
        if (value == null) {
            throw new ServiceCommandError(0, "The renderer's answer has no " + name, body);
        }
        return value;
    }

    private static String element(String xml, String name) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>(.*?)</(?:\\w+:)?" + name + ">",
                Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&") : null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /** "H:MM:SS" of a time in milliseconds. */
    static String time(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Milliseconds of "H:MM:SS[.fff]"; NOT_IMPLEMENTED or an empty time is 0. */
    static Long millis(String time) {
        String[] parts = time.trim().split(":");
        if (parts.length != 3) {
            return 0L;
        }
        return Math.round((Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                + Double.parseDouble(parts[2])) * 1000);
    }
}
