/*
 * Turns swipes on the remote screen into D-pad key presses, and a release without movement into an
 * Enter key, each sent through the fragment's host via RemoteCommander. Every handler applies the
 * same premium gate first: when ConnectionState requires premium, free use is off and the user is
 * not premium, it asks the host MainActivity to upgrade instead of sending. The inherited enabled
 * flag is shared state: a blocked swipe clears it, and a sent swipe leaves it true only while
 * CastManager holds a device. Every handler logs a Firebase event whether or not a key was sent.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;

import com.google.anymote.RemoteProto;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.touch.SwipeTouchListener;
import app.cast.CastManager;
import app.notification.EventNameBuilder;
import helper.PremiumHelper;
import app.remote.RemoteCommander;
import host.RemoteHost;
import app.util.ConnectionState;
import app.util.PrefKeys;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

public final class SwipeGestureHandler extends SwipeTouchListener {
    /**
     * Supplies the host (its listener) used both to send keys and to show the upgrade prompt; when
     * the listener is null, the key or prompt is simply dropped.
     */
    public final RemoteFragment fragment;

    public SwipeGestureHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeDown() {
        // The labelled block lets the blocked path jump straight to the analytics logging below,
        // so the event is still logged when no key is sent.
        done: {
            if (this.enabled) {
                // Holds the requirePremium flag, despite the local name; when it is false the gate
                // is skipped and the key goes out.
                boolean connected = ConnectionState.instance.getRequirePremium();
                RemoteFragment fragment = this.fragment;
                if (connected) {
                    // Example: requirePremium true, allowFreeUse false and a non-premium user
                    // means blocked; if allowFreeUse is true or the user is premium, the key is
                    // sent.
                    if (!ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                        // Clearing enabled here makes later swipes skip both the gate and the key
                        // for as long as the flag stays false.
                        this.enabled = false;
                        RemoteHost host = fragment.listener;
                        if (host != null) {
                            ((MainActivity) host).upgradeIfNeeded();
                        }
                        break done;
                    }
                }

                RemoteHost host = fragment.listener;
                if (host != null) {
                    RemoteCommander.sendKey(host, RemoteProto.RemoteKeyCode.KEYCODE_DPAD_DOWN);
                }

                // After a send, swipes stay enabled only while CastManager has a device; with no
                // device, the next swipe does nothing but log.
                this.enabled = CastManager.device != null;
            }
        }

        // Reached on every path, including when enabled was already false on entry.
        String eventName = EventNameBuilder.build(40, 13, "zz_swipe_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle params = new Bundle();
        RemoteApplication app = RemoteApplication.instance;
        // The event is logged with an empty Bundle, so it carries only its name.
        FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
        analytics.logEvent(eventName, params);
    }

    /**
     * Same gate and enabled handling as onSwipeDown, but it sends KEYCODE_DPAD_LEFT.
     */
    @Override
    public final void onSwipeLeft() {
        done: {
            if (this.enabled) {
                boolean connected = ConnectionState.instance.getRequirePremium();
                RemoteFragment fragment = this.fragment;
                if (connected) {
                    if (!ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                        this.enabled = false;
                        RemoteHost host = fragment.listener;
                        if (host != null) {
                            ((MainActivity) host).upgradeIfNeeded();
                        }
                        break done;
                    }
                }

                RemoteHost host = fragment.listener;
                if (host != null) {
                    RemoteCommander.sendKey(host, RemoteProto.RemoteKeyCode.KEYCODE_DPAD_LEFT);
                }

                this.enabled = CastManager.device != null;
            }
        }

        String eventName = EventNameBuilder.build(40, 13, "zz_swipe_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle params = new Bundle();
        RemoteApplication app = RemoteApplication.instance;
        FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
        analytics.logEvent(eventName, params);
    }

    /**
     * Same gate and enabled handling as onSwipeDown, but it sends KEYCODE_DPAD_RIGHT.
     */
    @Override
    public final void onSwipeRight() {
        done: {
            if (this.enabled) {
                boolean connected = ConnectionState.instance.getRequirePremium();
                RemoteFragment fragment = this.fragment;
                if (connected) {
                    if (!ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                        this.enabled = false;
                        RemoteHost host = fragment.listener;
                        if (host != null) {
                            ((MainActivity) host).upgradeIfNeeded();
                        }
                        break done;
                    }
                }

                RemoteHost host = fragment.listener;
                if (host != null) {
                    RemoteCommander.sendKey(host, RemoteProto.RemoteKeyCode.KEYCODE_DPAD_RIGHT);
                }

                this.enabled = CastManager.device != null;
            }
        }

        String eventName = EventNameBuilder.build(40, 14, "zz_swipe_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle params = new Bundle();
        RemoteApplication app = RemoteApplication.instance;
        FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
        analytics.logEvent(eventName, params);
    }

    /**
     * Same gate and enabled handling as onSwipeDown, but it sends KEYCODE_DPAD_UP.
     */
    @Override
    public final void onSwipeUp() {
        done: {
            if (this.enabled) {
                boolean connected = ConnectionState.instance.getRequirePremium();
                RemoteFragment fragment = this.fragment;
                if (connected) {
                    if (!ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                        this.enabled = false;
                        RemoteHost host = fragment.listener;
                        if (host != null) {
                            ((MainActivity) host).upgradeIfNeeded();
                        }
                        break done;
                    }
                }

                RemoteHost host = fragment.listener;
                if (host != null) {
                    RemoteCommander.sendKey(host, RemoteProto.RemoteKeyCode.KEYCODE_DPAD_UP);
                }

                this.enabled = CastManager.device != null;
            }
        }

        String eventName = EventNameBuilder.build(40, 11, "zz_swipe_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle params = new Bundle();
        RemoteApplication app = RemoteApplication.instance;
        FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
        analytics.logEvent(eventName, params);
    }

    /**
     * Unlike the swipe handlers, it neither checks nor changes enabled, so Enter can still be sent
     * after a blocked swipe cleared the flag; the premium gate still applies.
     */
    @Override
    public final void onReleaseIdle() {
        boolean connected = ConnectionState.instance.getRequirePremium();
        RemoteFragment fragment = this.fragment;
        done: {
            if (connected) {
                if (!ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                    RemoteHost host = fragment.listener;
                    if (host != null) {
                        ((MainActivity) host).upgradeIfNeeded();
                    }
                    break done;
                }
            }

            RemoteHost host = fragment.listener;
            if (host != null) {
                RemoteCommander.sendKey(host, RemoteProto.RemoteKeyCode.KEYCODE_ENTER);
            }
        }

        // Logged on both the blocked and the sent path.
        String eventName = EventNameBuilder.build(40, 14, "zz_swipe_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle params = new Bundle();
        RemoteApplication app = RemoteApplication.instance;
        FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
        analytics.logEvent(eventName, params);
    }
}
