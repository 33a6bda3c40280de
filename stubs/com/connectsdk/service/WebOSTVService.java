/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "webOS TV" of an
 * LG webOS TV (found by SSDP). It speaks the webOS second-screen protocol (SSAP), the subset the
 * stand-in LG TV (stubs/standin/tv) speaks too: JSON messages over a plain WebSocket at
 * ws://<ip>:3000/. connect() registers with the client-key this TV gave this process before (kept
 * in memory per IP); without one the TV shows a PIN, the listener hears
 * onPairingRequired(PIN_CODE), and sendPairingKey() sends it (ssap://pairing/setPin); "registered"
 * makes the service connected. A wrong PIN, a refused or lost socket before that is a connection
 * failure; the TV closing the socket afterwards is a disconnect (no pings: a TV that vanishes
 * without closing is not noticed). Each request has its own id, and its answer, or an error with
 * the TV's error text, reaches the command's listener on the main thread. Carried out: volume
 * up/down, mute and its state, channel up/down, the 3D mode and its state,
 * play/pause/stop/rewind/fast forward, power off, the inputs (listed as id and name = label;
 * switching), launching an app, the launch points (answered as the TV's payload JSONObject,
 * "launchPoints"), text (insert, delete one, Enter, the remote keyboard subscription), and, on the
 * pointer input socket the TV names (asked for once per session, again if it closes), the keys and
 * pointer moves, clicks and scrolls. Not carried out (answered as in DeviceService): showing or
 * playing media, seeking, position, duration, play state, setting the volume.
 */
package com.connectsdk.service;

import android.util.Log;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.core.Util;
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
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebOSTVService extends DeviceService
        implements Launcher, MediaPlayer, MediaControl, VolumeControl, TVControl, KeyControl, MouseControl,
        TextInputControl, PowerControl, ExternalInputControl {
    public static final String ID = "webOS TV";
    /** How discovery recognises the service: the SSDP search target it answers. */
    public static final String DISCOVERY_FILTER = "urn:lge-com:service:webos-second-screen:1";
    /** The port of the TV's SSAP WebSocket. */
    public static final int SSAP_PORT = 3000;

    private static final String TAG = "ConnectSDK";
    private static final String REGISTER_ID = "register_0";
    private static final String[] PERMISSIONS = {"LAUNCH", "CONTROL_AUDIO", "CONTROL_INPUT_TV", "CONTROL_POWER",
            "CONTROL_INPUT_TEXT", "CONTROL_MOUSE_AND_KEYBOARD", "READ_INSTALLED_APPS", "READ_TV_CHANNEL_LIST",
            "CONTROL_TV_SCREEN"};
    private static final Pattern ERROR_CODE = Pattern.compile("^\\s*(\\d+)");

    /** The client-key each TV (by IP) issued to this process. */
    private static final Map<String, String> CLIENT_KEYS = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);
    /** The SSAP session being opened or open, else null. */
    private volatile Session session;

    public WebOSTVService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    // Connecting and pairing

    @Override
    public void connect() {
        Session open = session;
        if (open != null && open.registered && open.isOpen()) {
            connected = true;
            if (getListener() != null) {
                getListener().onConnectionSuccess(this);
            }
            return;
        }
        if (open != null) {
            session = null;
            connected = false;
            open.end();
        }
        String ip = getServiceDescription().getIpAddress();
        Session next = new Session(ip, URI.create("ws://" + ip + ":" + SSAP_PORT + "/"));
        session = next;
        Log.i(TAG, "webOS TV " + ip + ": connecting to " + next.getURI());
        next.connect();
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        Session current = session;
        if (current == null || !current.isOpen()) {
            if (getListener() != null) {
                getListener().onConnectionFailure(this, new ServiceCommandError(0,
                        "The PIN cannot reach the webOS TV at " + getServiceDescription().getIpAddress()
                                + ": no connection is waiting for it", null));
            }
            return;
        }
        JSONObject payload = new JSONObject();
        put(payload, "pin", pairingKey);
        current.request("request", "pairing/setPin", payload, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                // "registered" follows.
            }

            @Override
            public void onError(ServiceCommandError error) {
                current.fail(error);
            }
        }, PAYLOAD);
    }

    @Override
    public void disconnect() {
        Session open = session;
        session = null;
        if (open != null) {
            open.end();
        }
        super.disconnect();
    }

    // Requests

    /** The answer a listener gets, read from the TV's payload. */
    private interface Answer {
        Object read(JSONObject payload) throws JSONException;
    }

    private static final Answer PAYLOAD = payload -> payload;

    /** Sends a request to the TV in the current session; with none, the listener hears so. */
    private void request(String uri, JSONObject payload, ResponseListener<Object> listener, Answer answer) {
        Session current = session;
        if (current == null) {
            report(listener, uri, notConnected());
            return;
        }
        current.request("request", uri, payload, listener, answer);
    }

    private ServiceCommandError notConnected() {
        return new ServiceCommandError(0, "Not connected to the webOS TV at "
                + getServiceDescription().getIpAddress(), null);
    }

    /** Hands the error to the listener on the main thread, or logs it when nobody listens. */
    private static void report(ResponseListener<?> listener, String what, ServiceCommandError error) {
        if (listener == null) {
            Log.w(TAG, "webOS TV: " + what + " failed: " + error.getMessage());
        } else {
            Util.postError(listener, error);
        }
    }

    /** Hands the error to the listener now (on the main thread), or logs it when nobody listens. */
    private static void reportNow(ResponseListener<?> listener, String what, ServiceCommandError error) {
        if (listener == null) {
            Log.w(TAG, "webOS TV: " + what + " failed: " + error.getMessage());
        } else {
            listener.onError(error);
        }
    }

    /** An error the TV answered ("401 ...", "404 ..."), its code from the text's leading number. */
    private static ServiceCommandError tvError(String text, Object payload) {
        Matcher number = ERROR_CODE.matcher(text);
        int code = number.find() ? Integer.parseInt(number.group(1)) : 0;
        return new ServiceCommandError(code, text, payload);
    }

    private static JSONObject put(JSONObject object, String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static JSONObject payload(String name, Object value) {
        return put(new JSONObject(), name, value);
    }

    // Launcher

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        request("system.launcher/launch", payload("id", appId), listener,
                payload -> new LaunchSession(payload.optString("id", appId), this));
    }

    /** The TV's launch points: its answer's payload (a JSONObject with "launchPoints": id, title, icon). */
    public void getLaunchPoints(ResponseListener<Object> listener) {
        request("com.webos.applicationManager/listLaunchPoints", null, listener, PAYLOAD);
    }

    // MediaControl

    @Override
    public void play(ResponseListener<Object> listener) {
        request("media.controls/play", null, listener, PAYLOAD);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        request("media.controls/pause", null, listener, PAYLOAD);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        request("media.controls/stop", null, listener, PAYLOAD);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        request("media.controls/rewind", null, listener, PAYLOAD);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        request("media.controls/fastForward", null, listener, PAYLOAD);
    }

    // VolumeControl

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        request("audio/volumeUp", null, listener, PAYLOAD);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        request("audio/volumeDown", null, listener, PAYLOAD);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        request("audio/setMute", payload("mute", isMute), listener, PAYLOAD);
    }

    /** Answers the mute state, a Boolean, from ssap://audio/getStatus. */
    @Override
    public void getMute(MuteListener listener) {
        request("audio/getStatus", null, listener, payload -> payload.getBoolean("mute"));
    }

    /** Answers the volume, 0 to 1, from ssap://audio/getStatus (0 to 100). */
    @Override
    public void getVolume(VolumeListener listener) {
        request("audio/getStatus", null, listener, payload -> payload.getInt("volume") / 100f);
    }

    // TVControl

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        request("tv/channelUp", null, listener, PAYLOAD);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        request("tv/channelDown", null, listener, PAYLOAD);
    }

    /** Answers whether 3D is on, a Boolean (status3D.status). */
    @Override
    public void get3DEnabled(State3DModeListener listener) {
        request("com.webos.service.tv.display/get3DStatus", null, listener,
                payload -> payload.getJSONObject("status3D").getBoolean("status"));
    }

    @Override
    public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
        request(enabled ? "com.webos.service.tv.display/set3DOn" : "com.webos.service.tv.display/set3DOff",
                null, listener, PAYLOAD);
    }

    // PowerControl

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        request("system/turnOff", null, listener, PAYLOAD);
    }

    // ExternalInputControl

    /** Answers the inputs, a List of ExternalInputInfo (id, name = the TV's label). */
    @Override
    public void getExternalInputList(ExternalInputListListener listener) {
        request("tv/getExternalInputList", null, listener, payload -> {
            JSONArray devices = payload.getJSONArray("devices");
            List<ExternalInputInfo> inputs = new ArrayList<>();
            for (int i = 0; i < devices.length(); i++) {
                JSONObject device = devices.getJSONObject(i);
                ExternalInputInfo input = new ExternalInputInfo();
                input.setId(device.getString("id"));
                input.setName(device.optString("label", device.getString("id")));
                inputs.add(input);
            }
            return inputs;
        });
    }

    @Override
    public void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener) {
        request("tv/switchInput", payload("inputId", input.getId()), listener, PAYLOAD);
    }

    // TextInputControl

    @Override
    public void sendText(String input) {
        JSONObject payload = payload("text", input);
        put(payload, "replace", 0);
        request("com.webos.service.ime/insertText", payload, null, PAYLOAD);
    }

    @Override
    public void sendDelete() {
        request("com.webos.service.ime/deleteCharacters", payload("count", 1), null, PAYLOAD);
    }

    @Override
    public void sendEnter() {
        request("com.webos.service.ime/sendEnterKey", null, null, PAYLOAD);
    }

    /** Subscribes to the TV's remote keyboard; each answer (the payload) reaches the listener. */
    @Override
    public void subscribeTextInputStatus(TextInputStatusListener listener) {
        Session current = session;
        if (current == null) {
            report(listener, "com.webos.service.ime/registerRemoteKeyboard", notConnected());
            return;
        }
        current.request("subscribe", "com.webos.service.ime/registerRemoteKeyboard", null, listener, PAYLOAD);
    }

    // KeyControl and MouseControl: the pointer input socket

    @Override
    public void up(ResponseListener<Object> listener) {
        button("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        button("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        button("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        button("RIGHT", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        button("HOME", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        button("BACK", listener);
    }

    /** NUM_0..NUM_9 are the digits, CHANNEL_LIST is LIST, the others go by their name. */
    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        String name = keyCode.name();
        if (name.startsWith("NUM_")) {
            name = name.substring(4);
        } else if (keyCode == KeyCode.CHANNEL_LIST) {
            name = "LIST";
        }
        button(name, listener);
    }

    @Override
    public void move(double dx, double dy) {
        pointer("type:move\ndx:" + Math.round(dx) + "\ndy:" + Math.round(dy) + "\ndown:0\n\n", null);
    }

    @Override
    public void scroll(double dx, double dy) {
        pointer("type:scroll\ndx:" + Math.round(dx) + "\ndy:" + Math.round(dy) + "\n\n", null);
    }

    @Override
    public void click() {
        pointer("type:click\n\n", null);
    }

    private void button(String name, ResponseListener<Object> listener) {
        pointer("type:button\nname:" + name + "\n\n", listener);
    }

    /** Sends a frame on the pointer socket; the TV does not answer, so a sent frame is a success. */
    private void pointer(String frame, ResponseListener<Object> listener) {
        Session current = session;
        if (current == null) {
            report(listener, "pointer " + frame.trim().replace('\n', ' '), notConnected());
            return;
        }
        current.pointer(frame, listener);
    }

    // The sessions

    /** One request waiting for its answer. */
    private static final class Pending {
        final String uri;
        final ResponseListener<Object> listener;
        final Answer answer;
        /** A subscription keeps its listener for every answer. */
        final boolean subscription;

        Pending(String uri, ResponseListener<Object> listener, Answer answer, boolean subscription) {
            this.uri = uri;
            this.listener = listener;
            this.answer = answer;
            this.subscription = subscription;
        }
    }

    /** A pointer frame waiting for the pointer socket to open. */
    private static final class Frame {
        final String text;
        final ResponseListener<Object> listener;

        Frame(String text, ResponseListener<Object> listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    /**
     * One SSAP connection: it registers when open, and hands what the TV sends to the main thread,
     * where the service's state changes and the listeners are called. A session that is no longer
     * the service's (ended, or replaced by a new connect()) tells the service's listener nothing.
     */
    private final class Session extends WebSocketClient {
        final String ip;
        final Map<String, Pending> pending = new ConcurrentHashMap<>();
        /** Set on the main thread. */
        boolean registered;
        /** Whether a connection failure has been reported (main thread). */
        boolean failed;
        volatile Exception lastError;

        // The pointer socket, under pointerLock (never held while a socket closes).
        final Object pointerLock = new Object();
        PointerSocket pointerSocket;
        /** Whether the pointer socket is open and the frames that waited for it are sent. */
        boolean pointerReady;
        boolean pointerAsked;
        final List<Frame> waitingFrames = new ArrayList<>();

        Session(String ip, URI uri) {
            super(uri);
            this.ip = ip;
            // lg-protocol.md says nothing of pings: the TV's closing the socket is what ends a session.
            setConnectionLostTimeout(0);
        }

        boolean current() {
            return session == this;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            JSONObject manifest = new JSONObject();
            put(manifest, "manifestVersion", 1);
            put(manifest, "appVersion", "1.1");
            JSONArray permissions = new JSONArray();
            for (String permission : PERMISSIONS) {
                permissions.put(permission);
            }
            put(manifest, "permissions", permissions);
            JSONObject payload = new JSONObject();
            put(payload, "forcePairing", false);
            put(payload, "pairingType", "PIN");
            String key = CLIENT_KEYS.get(ip);
            if (key != null) {
                put(payload, "client-key", key);
            }
            put(payload, "manifest", manifest);
            JSONObject register = new JSONObject();
            put(register, "type", "register");
            put(register, "id", REGISTER_ID);
            put(register, "payload", payload);
            Log.i(TAG, "webOS TV " + ip + ": register" + (key != null ? " with its client-key" : ""));
            try {
                send(register.toString());
            } catch (WebsocketNotConnectedException e) {
                lastError = e;
            }
        }

        @Override
        public void onMessage(String text) {
            Util.runOnUI(() -> handle(text));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Util.runOnUI(() -> closed(code, reason));
        }

        @Override
        public void onError(Exception e) {
            lastError = e;
            Log.w(TAG, "webOS TV " + ip + ": " + e);
        }

        /** A message from the TV, on the main thread. */
        void handle(String text) {
            JSONObject message;
            try {
                message = new JSONObject(text);
            } catch (JSONException e) {
                Log.w(TAG, "webOS TV " + ip + ": not JSON: " + text);
                return;
            }
            String type = message.optString("type");
            String id = message.optString("id");
            JSONObject payload = message.optJSONObject("payload");
            if (payload == null) {
                payload = new JSONObject();
            }
            DeviceServiceListener listener = getListener();
            if (type.equals("registered")) {
                String key = payload.optString("client-key", "");
                if (!key.isEmpty()) {
                    CLIENT_KEYS.put(ip, key);
                }
                if (!current()) {
                    return;
                }
                registered = true;
                connected = true;
                Log.i(TAG, "webOS TV " + ip + ": registered");
                if (listener != null) {
                    listener.onConnectionSuccess(WebOSTVService.this);
                }
            } else if (id.equals(REGISTER_ID)) {
                if (type.equals("error")) {
                    fail(tvError(message.optString("error", "register refused"), payload));
                } else if (payload.optString("pairingType").equals("PIN") && current()) {
                    Log.i(TAG, "webOS TV " + ip + ": a PIN is shown on the TV");
                    if (listener != null) {
                        listener.onPairingRequired(WebOSTVService.this, PairingType.PIN_CODE);
                    }
                }
            } else if (type.equals("response") || type.equals("error")) {
                Pending request = pending.get(id);
                if (request == null) {
                    return;
                }
                if (!request.subscription || type.equals("error")) {
                    pending.remove(id);
                }
                if (type.equals("error")) {
                    ServiceCommandError error = tvError(message.optString("error", "error"), payload);
                    reportNow(request.listener, request.uri, error);
                    return;
                }
                Object answer;
                try {
                    answer = request.answer.read(payload);
                } catch (JSONException | RuntimeException e) {
                    reportNow(request.listener, request.uri, new ServiceCommandError(0,
                            "Unexpected answer to ssap://" + request.uri + ": " + payload, payload));
                    return;
                }
                if (request.listener != null) {
                    request.listener.onSuccess(answer);
                }
            }
        }

        /** The socket closed (main thread): the requests still waiting fail, the service hears of it. */
        void closed(int code, String reason) {
            ServiceCommandError error = new ServiceCommandError(0, "The connection to the webOS TV at " + ip
                    + " closed (" + code + (reason == null || reason.isEmpty() ? "" : " " + reason) + ")", null);
            for (String id : new ArrayList<>(pending.keySet())) {
                Pending request = pending.remove(id);
                if (request != null) {
                    reportNow(request.listener, request.uri, error);
                }
            }
            dropPointer(null, error);
            if (!current()) {
                return;
            }
            session = null;
            DeviceServiceListener listener = getListener();
            if (registered) {
                connected = false;
                Log.i(TAG, "webOS TV " + ip + ": disconnected by the TV");
                if (listener != null) {
                    listener.onDisconnect(WebOSTVService.this, error);
                }
            } else if (!failed) {
                failed = true;
                Exception cause = lastError;
                ServiceCommandError failure = cause == null ? error : new ServiceCommandError(0,
                        "Cannot connect to the webOS TV at " + ip + ": " + cause.getMessage(), null);
                Log.i(TAG, "webOS TV " + ip + ": " + failure.getMessage());
                if (listener != null) {
                    listener.onConnectionFailure(WebOSTVService.this, failure);
                }
            }
        }

        /** The connection failed before it was registered (main thread): reported once, then closed. */
        void fail(ServiceCommandError error) {
            if (current() && !failed && !registered) {
                failed = true;
                Log.i(TAG, "webOS TV " + ip + ": " + error.getMessage());
                DeviceServiceListener listener = getListener();
                if (listener != null) {
                    listener.onConnectionFailure(WebOSTVService.this, error);
                }
            }
            close();
        }

        /** Closes the session's sockets; the service is no longer told about it. */
        void end() {
            PointerSocket socket;
            synchronized (pointerLock) {
                socket = pointerSocket;
            }
            if (socket != null) {
                socket.close();
            }
            close();
        }

        void request(String type, String uri, JSONObject payload, ResponseListener<Object> listener, Answer answer) {
            String id = "req_" + nextId.getAndIncrement();
            JSONObject message = new JSONObject();
            put(message, "type", type);
            put(message, "id", id);
            put(message, "uri", "ssap://" + uri);
            if (payload != null) {
                put(message, "payload", payload);
            }
            pending.put(id, new Pending(uri, listener, answer, type.equals("subscribe")));
            try {
                send(message.toString());
            } catch (WebsocketNotConnectedException e) {
                pending.remove(id);
                report(listener, uri, notConnected());
            }
        }

        /** Sends the frame once the pointer socket is open, asking the TV for it the first time. */
        void pointer(String frame, ResponseListener<Object> listener) {
            synchronized (pointerLock) {
                if (pointerReady) {
                    sendFrame(pointerSocket, new Frame(frame, listener));
                    return;
                }
                waitingFrames.add(new Frame(frame, listener));
                if (pointerAsked) {
                    return;
                }
                pointerAsked = true;
            }
            request("request", "com.webos.service.networkinput/getPointerInputSocket", null,
                    new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object socketPath) {
                            openPointer((String) socketPath);
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                            dropPointer(null, error);
                        }
                    }, payload -> payload.getString("socketPath"));
        }

        /** Opens the pointer socket at the path the TV answered (main thread). */
        void openPointer(String socketPath) {
            if (!current() || !isOpen()) {
                dropPointer(null, notConnected());
                return;
            }
            URI uri;
            try {
                uri = URI.create(socketPath);
            } catch (IllegalArgumentException e) {
                dropPointer(null, new ServiceCommandError(0, "Bad pointer socket path: " + socketPath, null));
                return;
            }
            Log.i(TAG, "webOS TV " + ip + ": pointer socket " + uri);
            PointerSocket socket = new PointerSocket(this, uri);
            synchronized (pointerLock) {
                pointerSocket = socket;
            }
            socket.connect();
        }

        /** The pointer socket opened: the frames waiting for it go, in order. */
        void pointerOpen(PointerSocket socket) {
            synchronized (pointerLock) {
                if (socket != pointerSocket) {
                    return;
                }
                for (Frame frame : waitingFrames) {
                    sendFrame(socket, frame);
                }
                waitingFrames.clear();
                pointerReady = true;
            }
        }

        /**
         * The pointer socket is gone or could not be had (socket null: the one of this session, if
         * any): the frames waiting fail, and the next frame asks the TV again.
         */
        void dropPointer(PointerSocket socket, ServiceCommandError error) {
            PointerSocket dropped;
            List<Frame> failed;
            synchronized (pointerLock) {
                if (socket != null && socket != pointerSocket) {
                    return;
                }
                dropped = pointerSocket;
                pointerSocket = null;
                pointerReady = false;
                pointerAsked = false;
                failed = new ArrayList<>(waitingFrames);
                waitingFrames.clear();
            }
            if (dropped != null && socket == null) {
                dropped.close();
            }
            for (Frame frame : failed) {
                report(frame.listener, "pointer " + frame.text.trim().replace('\n', ' '), error);
            }
        }

        private void sendFrame(PointerSocket socket, Frame frame) {
            try {
                socket.send(frame.text);
            } catch (WebsocketNotConnectedException e) {
                report(frame.listener, "pointer " + frame.text.trim().replace('\n', ' '), notConnected());
                return;
            }
            if (frame.listener != null) {
                Util.runOnUI(() -> frame.listener.onSuccess(null));
            }
        }
    }

    /** The second WebSocket, at the path the TV gave, for keys and the pointer; the TV answers nothing. */
    private static final class PointerSocket extends WebSocketClient {
        private final Session session;
        private volatile Exception lastError;

        PointerSocket(Session session, URI uri) {
            super(uri);
            this.session = session;
            setConnectionLostTimeout(0);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            session.pointerOpen(this);
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Exception cause = lastError;
            String why = cause != null ? cause.getMessage() : reason;
            session.dropPointer(this, new ServiceCommandError(0, "The pointer socket " + getURI() + " closed ("
                    + code + (why == null || why.isEmpty() ? "" : " " + why) + ")", null));
        }

        @Override
        public void onError(Exception e) {
            lastError = e;
            Log.w(TAG, "webOS TV pointer socket: " + e);
        }
    }
}
