/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the service "Roku" of a
 * Roku player or TV (found by SSDP): apps, the channel store, media, keys and text. Roku's
 * External Control Protocol (plain HTTP requests on port 8060) keeps no session, so connect()
 * succeeds once the device has answered discovery. launchAppWithInfo is ECP's POST launch/ID with
 * the params (a JSONObject) as its query, and sendEnter ECP's POST keypress/Enter; the other
 * commands answer that they are not carried out yet (see DeviceService).
 */
package com.connectsdk.service;

import android.util.Log;
import com.connectsdk.core.AppInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class RokuService extends DeviceService
        implements Launcher, MediaPlayer, MediaControl, KeyControl, TextInputControl {
    public static final String ID = "Roku";
    /** How discovery recognises the service: the SSDP search target it answers. */
    public static final String DISCOVERY_FILTER = "roku:ecp";

    public RokuService(ServiceDescription serviceDescription) {
        super(ID, serviceDescription);
    }

    @Override
    public void connect() {
        connectWithoutSession();
    }

    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        StringBuilder query = new StringBuilder();
        if (params instanceof JSONObject) {
            JSONObject values = (JSONObject) params;
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                query.append(query.length() == 0 ? "?" : "&").append(encode(key)).append('=')
                        .append(encode(String.valueOf(values.opt(key))));
            }
        }
        String url = "http://" + getServiceDescription().getIpAddress() + ":8060/launch/"
                + encode(appInfo.getId()) + query;
        new Thread(() -> {
            try {
                int status = post(url);
                if (listener == null) {
                    return;
                }
                if (status == 200) {
                    Util.runOnUI(() -> listener.onSuccess(new LaunchSession(appInfo.getId(), this)));
                } else {
                    Util.postError(listener, new ServiceCommandError(status, "Launch answered " + status, null));
                }
            } catch (IOException e) {
                Util.postError(listener, new ServiceCommandError(0, e.toString(), null));
            }
        }, "RokuLaunch").start();
    }

    /** The keyboard's Enter: ECP's POST keypress/Enter, as the Roku remote's keys go; a failure is only logged. */
    @Override
    public void sendEnter() {
        String url = "http://" + getServiceDescription().getIpAddress() + ":8060/keypress/Enter";
        new Thread(() -> {
            try {
                post(url);
            } catch (IOException e) {
                Log.w("ConnectSDK", "Enter (Roku): " + e);
            }
        }, "RokuEnter").start();
    }

    /** POSTs to url with no body; gives the answer's status. */
    private static int post(String url) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setRequestMethod("POST");
        post.setConnectTimeout(5000);
        post.setReadTimeout(5000);
        int status = post.getResponseCode();
        post.disconnect();
        return status;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void launchAppStore(String appId, AppLaunchListener listener) {
        notCarriedOut("Opening the store page of app " + appId, listener);
    }
}
