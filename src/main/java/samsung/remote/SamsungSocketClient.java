/*
 * A WebSocket client to the TV that sorts incoming text messages by the substring they contain. On
 * a connect message, it marks the remote connected, stores the pairing token for the device's IP
 * and asks for installed apps. The app-list reply replaces installedApps, picks the three known
 * apps by name and requests icons. Each icon reply attaches Base64 image data to the matching app.
 * Once the reply count reaches the list size, AppsChangedEvent is posted. The flow runs connect,
 * then the app request, then the list, then the icon requests, then the icon replies.
 */
package samsung.remote;

import com.bumptech.glide.manager.m_2;
import app.cast.CastManager;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import com.connectsdk.device.ConnectableDevice;
import com.google.gson.Gson;

import org.java_websocket.client.WebSocketClient;

import solmenia.app.tvremote.helper.remotesdk.samsung.response.SsConnectData;
import solmenia.app.tvremote.model.SsApp;
import solmenia.app.tvremote.model.SsAppsData;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import events.ConnectedEvent;
import events.AppsChangedEvent;

import org.json.JSONObject;

import app.util.PreferenceStore;

import org.java_websocket.handshake.ServerHandshake;

public final class SamsungSocketClient extends WebSocketClient {
    public SamsungSocketClient(URI uri) {
        super(uri);
    }

    @Override
    public final void onOpen(ServerHandshake handshakedata) {
        SamsungRemoteCommands.logEvent("zz_new_connected_samsung");
        // A TV that knows the token accepts at once; one that asks its user for allowance stays
        // silent meanwhile, and the wait-allowance dialog shows until it accepts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // This runs on the main looper 1000 ms after opening. It fires only if no
            // ms.channel.connect message has set connected by then.
            if (!SamsungRemoteCommands.connected && CastManager.statusListener != null) {
                CastManager.statusListener.invoke();
            }
        }, 1000L);
    }

    @Override
    public final void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public final void onMessage(String message) {
        // Branches are tested in this order against the raw text, so a message containing several
        // keys is handled only by the first that matches.
        if (message.contains("ms.channel.connect")) {
            SamsungRemoteCommands.logEvent("zz_user_accept_samsung");

            // Set before token parsing, so a parsing failure, which is caught below, still leaves
            // the remote connected and still requests apps and posts ConnectedEvent.
            SamsungRemoteCommands.connected = true;
            try {
                String ip = null;
                ConnectableDevice device = CastManager.device;
                if (device != null) {
                    ip = device.getIpAddress();
                }
                // A token is stored only when the current device has an IP address and the reply
                // carries a token.
                if (ip != null) {
                    SsConnectData connectData = new Gson().fromJson(message, SsConnectData.class);
                    if (connectData.getData().getToken() != null) {
                        PreferenceStore preferenceStore = m_2.f();
                        // The saved IP-to-token map is copied, the entry for this IP is added or
                        // replaced, and the whole map is written back as JSON under
                        // "ss_connected_token".
                        Map tokens = new LinkedHashMap(preferenceStore.getSsConnectedTokens());
                        tokens.put(ip, connectData.getData().getToken());
                        PreferenceStore preferenceStore1 = m_2.f();
                        preferenceStore1.putValue(new JSONObject(tokens).toString(), "ss_connected_token");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Passing false reuses a non-empty cached list and fetches only when none is held.
            SamsungRemoteCommands.requestInstalledApps(false);
            EventBus.getDefault().post(new ConnectedEvent());
        } else if (message.contains("ed.apps.launch")) {
            SamsungRemoteCommands.logEvent("zz_launch_installed_app");
        } else if (message.contains("ed.installedApp.get")) {
            try {
                SsAppsData result = new Gson().fromJson(message, SsAppsData.class);
                // The list is replaced before the name scan, so icon requests and replies use the
                // new entries.
                SamsungRemoteCommands.installedApps = result.getData().getApps();
                for (SsApp app : result.getData().getApps()) {
                    // Names are lowercased with Locale.ROOT and must equal "netflix", "youtube" or
                    // "apple tv" exactly. If no name matches, the earlier entry stays.
                    String name = app.getName().toLowerCase(Locale.ROOT);
                    if (name.equals("netflix")) {
                        SamsungRemoteCommands.netflixApp = app;
                    } else if (name.equals("youtube")) {
                        SamsungRemoteCommands.youtubeApp = app;
                    } else if (name.equals("apple tv")) {
                        SamsungRemoteCommands.appleTvApp = app;
                    }
                }
                // Icons are requested only when the list parsed without an exception.
                SamsungRemoteCommands.fetchAppIcons();
                SamsungRemoteCommands.logEvent("zz_fetched_installed_app");
            } catch (Exception e) {
                e.printStackTrace();
                SamsungRemoteCommands.logEvent("zz_fetch_app_error");
            }
        } else if (message.contains("ed.apps.icon")) {
            try {
                JSONObject data = new JSONObject(message).getJSONObject("data");
                String iconPath = data.getString("iconPath");
                String imageBase64 = data.getString("imageBase64");
                for (SsApp app : SamsungRemoteCommands.installedApps) {
                    // Objects.equals also matches null icon paths, and only the first matching app
                    // is updated.
                    if (Objects.equals(app.getIcon(), iconPath)) {
                        app.setImageBase64(imageBase64);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Counted even when parsing failed, so a bad reply still moves toward the total. With
            // 5 apps, the event is posted at the fifth reply, and again for any reply after that
            // because the test is >=.
            SamsungRemoteCommands.iconsLoaded++;
            if (SamsungRemoteCommands.iconsLoaded >= SamsungRemoteCommands.installedApps.size()) {
                EventBus.getDefault().post(new AppsChangedEvent());
            }
        } else if (message.contains("No Authorized")) {
            // This is only logged; connection state is not changed.
            SamsungRemoteCommands.logEvent("zz_no_authorized_samsung");
        }
    }

    @Override
    public final void onMessage(ByteBuffer message) {}

    @Override
    public final void onError(Exception ex) {
        // Errors are only printed; connected and the app lists keep their values.
        ex.printStackTrace();
    }
}
