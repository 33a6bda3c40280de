/*
 * Holds the shared state and command builders for a Samsung TV remote over a WebSocket. Each
 * command is a params map that sendCommand wraps as JSON with "method" and "params" and sends only
 * when socketClient exists and is open. SamsungSocketClient sets connected and installedApps and
 * counts iconsLoaded when the TV answers the requests made here. The three default SsApp entries
 * are replaced with the TV's own entries once its app list arrives.
 */
package samsung.remote;

import com.bumptech.glide.manager.m_2;
import solmenia.app.tvremote.application.RemoteApplication;
import android.os.Bundle;
import android.util.Base64;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;

import solmenia.app.tvremote.model.SsApp;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import events.AppsChangedEvent;

public abstract class SamsungRemoteCommands {
    public static SamsungSocketClient socketClient;
    public static boolean connected;
    public static int iconsLoaded;

    public static ArrayList<SsApp> installedApps = new ArrayList<>();
    public static SsApp netflixApp = new SsApp("3201907018807", 2, "", "Netflix", null, false);
    public static SsApp youtubeApp = new SsApp("111299001912", 2, "", "YouTube", null, false);
    public static SsApp appleTvApp = new SsApp("3201807016597", 1, "", "Apple TV", null, false);

    public static void fetchAppIcons() {
        // The counter resets before the requests go out, because the socket client compares the
        // icon replies it counts against installedApps.size() before it posts AppsChangedEvent.
        // One request is sent per installed app.
        iconsLoaded = 0;
        for (SsApp app : installedApps) {
            HashMap iconData = new HashMap<>();
            iconData.put("iconPath", app.getIcon());
            HashMap command = new HashMap<>();
            command.put("data", iconData);
            command.put("event", "ed.apps.icon");
            command.put("to", "host");
            sendCommand(command, "ms.channel.emit");
        }
    }

    public static void sendText(String text) {
        HashMap command = new HashMap<>();
        // The text is encoded as UTF-8 bytes and then as Base64 with flag 0, which is
        // Base64.DEFAULT. DataOfCmd tells the receiver that encoding was used.
        command.put("Cmd", Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), 0));
        command.put("DataOfCmd", "base64");
        command.put("TypeOfRemote", "SendInputString");
        sendCommand(command, "ms.remote.control");
        logEvent("zz_send_text");
    }

    public static void requestInstalledApps(boolean shouldFetch) {
        if (connected) {
            // A cached, non-empty list is reused unless shouldFetch is true, and the event is
            // posted at once so listeners read installedApps. When not connected the event is
            // still posted, with whatever list is held.
            if (!installedApps.isEmpty() && !shouldFetch) {
                EventBus.getDefault().post(new AppsChangedEvent());
                return;
            }
            HashMap command = new HashMap<>();
            command.put("data", "");
            command.put("event", "ed.installedApp.get");
            command.put("to", "host");
            sendCommand(command, "ms.channel.emit");
            logEvent("zz_get_installed_app");
        } else {
            EventBus.getDefault().post(new AppsChangedEvent());
        }
    }

    public static void sendCommand(HashMap params, String method) {
        HashMap data = new HashMap<>();
        data.put("method", method);
        data.put("params", params);
        // Produces an object such as {"method":"ms.remote.control","params":{...}}.
        String json = new Gson().toJson(data).toString();
        // When the socket is missing or closed, the message is dropped with no error.
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.send(json);
        }
    }

    /** The mirroring controller's name for sendCommand. */
    public static void send(java.util.Map params, String method) {
        // Copies the map so that any Map implementation can be passed in.
        sendCommand(new HashMap(params), method);
    }

    // Event names are cut to at most 40 characters before logging.
    static void logEvent(String eventName) {
        String name = eventName.substring(0, Math.min(40, eventName.length()));
        Bundle bundle = new Bundle();
        // The event is logged with an empty Bundle, so it carries no parameters.
        m_2.h().firebaseAnalytics.logEvent(name, bundle);
    }
}
