/*
 * Forwards remote-control actions to the device held in CastManager.device through ConnectSDK
 * capabilities, and holds shared static state such as the external input list. Each ConnectSDK
 * send method looks up one capability on the current device and calls it only when both device and
 * capability exist. It then logs a Firebase Analytics event whether or not anything was sent. The
 * Roku methods instead hand off straight to RemoteController, and every member is static, so no
 * instance is needed.
 */
package app.remote.control;

import com.bumptech.glide.manager.AnalyticsProvider;
import android.os.Bundle;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.TextInputControl;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;

import solmenia.app.tvremote.application.RemoteApplication;

import java.util.List;

import app.notification.EventNameBuilder;

import kotlin.collections.CollectionsKt;

import keys.RemoteKey;
import remote.RemoteController;

public abstract class RemoteCommandSender {
    public static boolean isRemoteReady = false;

    public static List cachedList;

    /**
     * Both lists start as the same empty list. externalInputs is replaced when an input-list reply
     * arrives.
     */
    public static List<ExternalInputInfo> externalInputs = cachedList = CollectionsKt.emptyList();

    /**
     * App identifiers kept as mutable public statics rather than constants, so any class can read
     * or reassign them at run time.
     */
    public static String netflixAppName = "netflix";

    public static String youtubeAppName = "youtube.leanback.v4";

    public static String appleTvAppName = "com.apple.appletv";

    /**
     * Presses one key through KeyControl; the null listener means the device's reply is neither
     * awaited nor reported, so a failed press goes unnoticed here.
     */
    public static void sendKeyCode(KeyControl.KeyCode keyCode) {
        ConnectableDevice device = CastManager.device;
        if (device != null) {
            KeyControl capability = device.getCapability(KeyControl.class);
            if (capability != null) {
                capability.sendKeyCode(keyCode, null);
            }
        }

        // The event is logged even when no device or capability was found, so it counts taps
        // rather than delivered commands. The second argument matches the name's length, 17
        // characters for zz_send_key_press, and the other send methods follow the same pattern
        // (20, 14, 13, 12).
        String eventName = EventNameBuilder.buildEventName(40, 17, "zz_send_key_press", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        // Analytics comes from the shared AnalyticsProvider instance, and the bundle carries no
        // parameters.
        FirebaseAnalytics analytics = AnalyticsProvider.getInstance().firebaseAnalytics;
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Scroll offsets go to MouseControl.scroll unchanged, with no scaling or clamping here.
     */
    public static void sendMouseScroll(double x, double y) {
        ConnectableDevice device = CastManager.device;
        if (device != null) {
            MouseControl capability = device.getCapability(MouseControl.class);
            if (capability != null) {
                capability.scroll(x, y);
            }
        }

        String eventName = EventNameBuilder.buildEventName(40, 20, "zz_send_mouse_scroll", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics analytics = AnalyticsProvider.getInstance().firebaseAnalytics;
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Deletes through the text-input capability rather than a key code, so it does nothing on
     * devices that expose KeyControl but not TextInputControl.
     */
    public static void sendDelete() {
        ConnectableDevice device = CastManager.device;
        if (device != null) {
            TextInputControl capability = device.getCapability(TextInputControl.class);
            if (capability != null) {
                capability.sendDelete();
            }
        }

        String eventName = EventNameBuilder.buildEventName(40, 14, "zz_send_delete", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics analytics = AnalyticsProvider.getInstance().firebaseAnalytics;
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Sends Enter through TextInputControl, with the same lookup and skip rules as sendDelete.
     */
    public static void sendEnter() {
        ConnectableDevice device = CastManager.device;
        if (device != null) {
            TextInputControl capability = device.getCapability(TextInputControl.class);
            if (capability != null) {
                capability.sendEnter();
            }
        }

        String eventName = EventNameBuilder.buildEventName(40, 13, "zz_send_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics analytics = AnalyticsProvider.getInstance().firebaseAnalytics;
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Passes the whole string to TextInputControl.sendText in one call; the logged event carries
     * no copy of the text.
     */
    public static void sendText(String text) {
        ConnectableDevice device = CastManager.device;
        if (device != null) {
            TextInputControl capability = device.getCapability(TextInputControl.class);
            if (capability != null) {
                capability.sendText(text);
            }
        }

        String eventName = EventNameBuilder.buildEventName(40, 12, "zz_send_text", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics analytics = AnalyticsProvider.getInstance().firebaseAnalytics;
        analytics.logEvent(eventName, bundle);
    }

    /** Roku key press, through the Roku session (remote.RemoteController). */
    public static void sendKey(RemoteKey key) {
        // Unlike the ConnectSDK methods above, nothing is logged to analytics and
        // CastManager.device is not consulted.
        RemoteController.sendKey(key);
    }

    /** Roku channel launch, through the Roku session (remote.RemoteController). */
    public static void launchChannel(String channelId) {
        // The channel id goes to RemoteController unchanged, with no analytics event.
        RemoteController.launchChannel(channelId);
    }
}
