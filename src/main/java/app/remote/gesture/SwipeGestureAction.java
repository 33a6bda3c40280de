/*
 * Turns each gesture callback inherited from SwipeTouchListener into one remote command for the
 * host held by the given RemoteFragment, then logs an analytics event named after the gesture. The
 * mode chosen at construction selects one of five dispatch paths: integer codes through
 * RemoteCommander.sendKeyCode, MainActivity.handleKeyAction with a KeyAction2, integer codes
 * through RemoteCommander.sendKeyPress, RemoteCommander.sendDpad with a RemoteKey, or, for any
 * other mode, RemoteCommander.sendDpadKey with a DpadKey. Every path first passes the same premium
 * gate and falls back to the host's upgradeIfNeeded when the gate fails. The four directional
 * swipes also read and write the static SwipeTouchListener.enabled flag, which every instance
 * shares, while a release gates and logs without touching that flag.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import solmenia.app.tvremote.application.RemoteApplication;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;
import app.notification.EventNameBuilder;
import app.util.PrefKeys;
import helper.PremiumHelper;
import app.remote.RemoteCommander;
import host.RemoteHost;
import keys.DpadKey;
import remote.KeyAction2;
import keys.RemoteKey;
import app.touch.SwipeTouchListener;
import app.util.ConnectionState;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

/* Sends the remote command for each swipe gesture; mode picks which command set is used. */
public final class SwipeGestureAction extends SwipeTouchListener {
    /**
     * Each handler reads fragment.listener at the moment of the gesture rather than caching it, so
     * a host attached or cleared after construction is picked up. When that host is null the
     * handler skips both the command and the upgrade call, but it still logs the analytics event
     * and, in the swipe handlers, still recomputes the enabled flag.
     */
    public final RemoteFragment fragment;
    /**
     * Values 0 to 3 each select a dedicated branch in every handler, and any other int, including
     * negatives, falls to the default branch and uses DpadKey commands. The field is final, so an
     * instance keeps one command set for its whole life; switching sets means building a new
     * instance.
     */
    public final int mode;

    /**
     * Only stores the two arguments: no host lookup and no range check on mode happen here, so an
     * out-of-range mode is accepted now and routed to the default branch later.
     */
    public SwipeGestureAction(RemoteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Unlike the four swipe handlers, this one neither checks nor updates
     * SwipeTouchListener.enabled, so a release still sends its command after swipes have been
     * disabled, provided the premium gate passes. In every mode the event is logged after the
     * branch, whether a command went out, an upgrade was requested, or the host was null.
     */
    @Override // app.touch.SwipeTouchListener
    public void onReleaseIdle() {
        switch (this.mode) {
            case 0:
                // The gate passes when premium is not required, when free use is allowed, or when
                // the user is premium; with short-circuit evaluation getAllowFreeUse and
                // isPremiumUser are only consulted once premium is required. For example
                // requirePremium false sends at once, while requirePremium true with allowFreeUse
                // false and a non-premium user takes the upgrade branch.
                if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                    RemoteHost listener = this.fragment.listener;
                    if (listener != null) {
                        // Mode 0 passes plain integers to sendKeyCode; the release uses 25, a
                        // value none of the four swipes in this mode use (they take 21 to 24).
                        RemoteCommander.sendKeyCode(listener, 25);
                    }
                } else {
                    // This branch casts the host to MainActivity, so the upgrade path relies on
                    // the fragment's listener being that activity; no remote command is sent here.
                    RemoteHost listener2 = this.fragment.listener;
                    if (listener2 != null) {
                        ((MainActivity) listener2).upgradeIfNeeded();
                    }
                }
                // Built from fixed arguments with the "zz_swipe_enter" text; all five release
                // branches pass identical arguments, so the logged event does not tell which mode
                // produced it.
                String eventName = EventNameBuilder.build(40, 14, "zz_swipe_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                // The analytics instance is taken from the firebaseAnalytics field of the object
                // m_2.h() returns, and the bundle is empty, so the event carries only its name.
                FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
                break;
            case 1:
                // Mode 1 routes through MainActivity.handleKeyAction instead of RemoteCommander,
                // so both the send and the upgrade paths cast the host to that activity.
                if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                    RemoteHost listener3 = this.fragment.listener;
                    // The release in this mode is split into two calls on code 7, the KEY_DOWN
                    // half first and the KEY_UP half after it, whereas each swipe in this mode
                    // uses a single KEY_DOWN_UP call.
                    if (listener3 != null) {
                        ((MainActivity) listener3).handleKeyAction(7, KeyAction2.KEY_DOWN);
                    }
                    // The host is fetched again for the second half rather than reusing the
                    // earlier local, and each half has its own null check.
                    RemoteHost listener4 = this.fragment.listener;
                    if (listener4 != null) {
                        ((MainActivity) listener4).handleKeyAction(7, KeyAction2.KEY_UP);
                    }
                } else {
                    RemoteHost listener5 = this.fragment.listener;
                    if (listener5 != null) {
                        ((MainActivity) listener5).upgradeIfNeeded();
                    }
                }
                // Same event name and arguments as the mode 0 release, logged after either the two
                // key halves or the upgrade request.
                String eventName2 = EventNameBuilder.build(40, 14, "zz_swipe_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().firebaseAnalytics;
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                break;
            case 2:
                // Mode 2 uses the same gate but hands integers to sendKeyPress, a different method
                // from mode 0's sendKeyCode.
                if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                    RemoteHost listener6 = this.fragment.listener;
                    if (listener6 != null) {
                        // Release sends 27 here; the mode 2 swipes use 23 up, 24 down, 26 left and
                        // 25 right, so a number in this table differs from the same number in the
                        // mode 0 table because it goes to a different method.
                        RemoteCommander.sendKeyPress(listener6, 27);
                    }
                } else {
                    RemoteHost listener7 = this.fragment.listener;
                    if (listener7 != null) {
                        ((MainActivity) listener7).upgradeIfNeeded();
                    }
                }
                String eventName3 = EventNameBuilder.build(40, 14, "zz_swipe_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().firebaseAnalytics;
                firebaseAnalytics3.logEvent(eventName3, bundle3);
                break;
            case 3:
                // Mode 3 is the only branch that passes a RemoteKey together with two extra
                // arguments to sendDpad.
                if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                    RemoteHost listener10 = this.fragment.listener;
                    if (listener10 != null) {
                        // The release maps to RemoteKey.SELECT; the trailing false and 6 are the
                        // same in every mode 3 call in this class, so only the RemoteKey changes
                        // between gestures.
                        RemoteCommander.sendDpad(listener10, RemoteKey.SELECT, false, 6);
                    }
                } else {
                    RemoteHost listener11 = this.fragment.listener;
                    if (listener11 != null) {
                        ((MainActivity) listener11).upgradeIfNeeded();
                    }
                }
                String eventName5 = EventNameBuilder.build(40, 14, "zz_swipe_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().firebaseAnalytics;
                firebaseAnalytics5.logEvent(eventName5, bundle5);
                break;
            // Reached for every mode outside 0 to 3, so an unexpected mode still yields DpadKey
            // commands rather than doing nothing.
            default:
                if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                    RemoteHost listener8 = this.fragment.listener;
                    if (listener8 != null) {
                        // The release maps to DpadKey.ENTER through sendDpadKey, the only
                        // RemoteCommander method in this class that takes a DpadKey.
                        RemoteCommander.sendDpadKey(listener8, DpadKey.ENTER);
                    }
                } else {
                    RemoteHost listener9 = this.fragment.listener;
                    if (listener9 != null) {
                        ((MainActivity) listener9).upgradeIfNeeded();
                    }
                }
                // Logged in the default branch exactly as in the numbered ones, so the event count
                // does not depend on mode.
                String eventName4 = EventNameBuilder.build(40, 14, "zz_swipe_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().firebaseAnalytics;
                firebaseAnalytics4.logEvent(eventName4, bundle4);
                break;
        }
    }

    /**
     * Each branch does nothing remote while SwipeTouchListener.enabled is false, but still logs
     * "zz_swipe_down". When the flag is true and the gate passes, the command is sent and the flag
     * is reset to whether CastManager.device is non-null; when the gate fails, the flag is cleared
     * before upgradeIfNeeded is called.
     */
    @Override // app.touch.SwipeTouchListener
    public void onSwipeDown() {
        switch (this.mode) {
            case 0:
                // The flag is static, so it is shared by every SwipeTouchListener instance: a
                // swipe handled here can switch off swipes for all other gesture surfaces too.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener = this.fragment.listener;
                        if (listener != null) {
                            // Mode 0 maps a downward swipe to code 22.
                            RemoteCommander.sendKeyCode(listener, 22);
                        }
                        // Recomputed after the send and regardless of whether a host existed.
                        // Trace: flag true, gate passes, CastManager.device null, so the command
                        // goes out (if there is a host) and the flag becomes false; the next swipe
                        // then sends nothing. Every write to the flag in this class sits inside an
                        // if on the flag, so nothing here turns it back on once it is false.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        // Clearing the flag before the upgrade request means later swipes skip the
                        // gate, so they trigger neither a command nor another upgradeIfNeeded call
                        // from this class.
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener2 = this.fragment.listener;
                        if (listener2 != null) {
                            ((MainActivity) listener2).upgradeIfNeeded();
                        }
                    }
                }
                // Logged even when the flag was false and nothing else ran, so this event records
                // each downward swipe seen rather than each command sent.
                String eventName = EventNameBuilder.build(40, 13, "zz_swipe_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
                break;
            case 1:
                if (SwipeTouchListener.enabled) {
                    // Mode 1 downward swipe: same flag and gate handling, but the command goes
                    // through MainActivity.
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener3 = this.fragment.listener;
                        if (listener3 != null) {
                            ((MainActivity) listener3).handleKeyAction(4, KeyAction2.KEY_DOWN_UP);
                        }
                        // As in mode 0, the flag stays true only while CastManager.device is
                        // non-null.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        // Gate failure disables all swipes before asking the MainActivity host to
                        // upgrade.
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener4 = this.fragment.listener;
                        if (listener4 != null) {
                            ((MainActivity) listener4).upgradeIfNeeded();
                        }
                    }
                }
                String eventName2 = EventNameBuilder.build(40, 13, "zz_swipe_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().firebaseAnalytics;
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                break;
            case 2:
                if (SwipeTouchListener.enabled) {
                    // Mode 2 downward swipe, sent through sendKeyPress.
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener5 = this.fragment.listener;
                        if (listener5 != null) {
                            // Down is 24 in this table, while 24 in the mode 0 table is the left
                            // swipe passed to sendKeyCode.
                            RemoteCommander.sendKeyPress(listener5, 24);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        // Cleared here just as in the other modes, so a failed gate in any mode
                        // disables swipes for every mode.
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener6 = this.fragment.listener;
                        if (listener6 != null) {
                            ((MainActivity) listener6).upgradeIfNeeded();
                        }
                    }
                }
                String eventName3 = EventNameBuilder.build(40, 13, "zz_swipe_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().firebaseAnalytics;
                firebaseAnalytics3.logEvent(eventName3, bundle3);
                break;
            case 3:
                if (SwipeTouchListener.enabled) {
                    // Mode 3 downward swipe through sendDpad.
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener7 = this.fragment.listener;
                        if (listener7 != null) {
                            // RemoteKey.DOWN with the same false and 6 used by the other mode 3
                            // calls.
                            RemoteCommander.sendDpad(listener7, RemoteKey.DOWN, false, 6);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener8 = this.fragment.listener;
                        if (listener8 != null) {
                            ((MainActivity) listener8).upgradeIfNeeded();
                        }
                    }
                }
                String eventName4 = EventNameBuilder.build(40, 13, "zz_swipe_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().firebaseAnalytics;
                firebaseAnalytics4.logEvent(eventName4, bundle4);
                break;
            default:
                if (SwipeTouchListener.enabled) {
                    // Default mode downward swipe, reached for any mode other than 0 to 3.
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener9 = this.fragment.listener;
                        if (listener9 != null) {
                            // DpadKey.DOWN through sendDpadKey.
                            RemoteCommander.sendDpadKey(listener9, DpadKey.DOWN);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener10 = this.fragment.listener;
                        if (listener10 != null) {
                            ((MainActivity) listener10).upgradeIfNeeded();
                        }
                    }
                }
                // Same "zz_swipe_down" event as the numbered modes, logged even when the flag
                // blocked the command.
                String eventName5 = EventNameBuilder.build(40, 13, "zz_swipe_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().firebaseAnalytics;
                firebaseAnalytics5.logEvent(eventName5, bundle5);
                break;
        }
    }

    /**
     * Same structure as onSwipeDown with "zz_swipe_left" logged: per mode the command is
     * sendKeyCode 24, handleKeyAction 5 with KEY_DOWN_UP, sendKeyPress 26, sendDpad with
     * RemoteKey.LEFT, or sendDpadKey with DpadKey.LEFT. The flag blocks the command but not the
     * event, and any send or upgrade updates the shared flag.
     */
    @Override // app.touch.SwipeTouchListener
    public void onSwipeLeft() {
        switch (this.mode) {
            case 0:
                // A left swipe is ignored when any earlier swipe, from any instance, left the
                // shared flag false.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener = this.fragment.listener;
                        if (listener != null) {
                            // Mode 0 left swipe uses 24, the value mode 2 uses for a downward
                            // swipe through a different method.
                            RemoteCommander.sendKeyCode(listener, 24);
                        }
                        // Keeps swipes enabled only while CastManager.device is non-null; with no
                        // device this left swipe is the last one this class acts on.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        // Disabling before the upgrade call keeps further left swipes from
                        // prompting again.
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener2 = this.fragment.listener;
                        if (listener2 != null) {
                            ((MainActivity) listener2).upgradeIfNeeded();
                        }
                    }
                }
                String eventName = EventNameBuilder.build(40, 13, "zz_swipe_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
                break;
            case 1:
                // Mode 1 left swipe checks the same shared flag before touching MainActivity.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener3 = this.fragment.listener;
                        // Code 5 with KEY_DOWN_UP; the mode 1 codes run 3 up, 4 down, 5 left, 6
                        // right, with 7 used only for the release.
                        if (listener3 != null) {
                            ((MainActivity) listener3).handleKeyAction(5, KeyAction2.KEY_DOWN_UP);
                        }
                        // Same recomputation; a null host does not stop it.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener4 = this.fragment.listener;
                        if (listener4 != null) {
                            ((MainActivity) listener4).upgradeIfNeeded();
                        }
                    }
                }
                String eventName2 = EventNameBuilder.build(40, 13, "zz_swipe_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().firebaseAnalytics;
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                break;
            case 2:
                // Mode 2 left swipe, integer command via sendKeyPress.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener5 = this.fragment.listener;
                        if (listener5 != null) {
                            // Left is 26 in the mode 2 table, one below the release value 27.
                            RemoteCommander.sendKeyPress(listener5, 26);
                        }
                        // The flag is tied to CastManager.device after each mode 2 send as well.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener6 = this.fragment.listener;
                        if (listener6 != null) {
                            ((MainActivity) listener6).upgradeIfNeeded();
                        }
                    }
                }
                String eventName3 = EventNameBuilder.build(40, 13, "zz_swipe_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().firebaseAnalytics;
                firebaseAnalytics3.logEvent(eventName3, bundle3);
                break;
            case 3:
                // Mode 3 left swipe, sendDpad with a RemoteKey.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener7 = this.fragment.listener;
                        if (listener7 != null) {
                            // RemoteKey.LEFT; only the key differs from the other mode 3 calls.
                            RemoteCommander.sendDpad(listener7, RemoteKey.LEFT, false, 6);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener8 = this.fragment.listener;
                        if (listener8 != null) {
                            ((MainActivity) listener8).upgradeIfNeeded();
                        }
                    }
                }
                String eventName4 = EventNameBuilder.build(40, 13, "zz_swipe_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().firebaseAnalytics;
                firebaseAnalytics4.logEvent(eventName4, bundle4);
                break;
            default:
                // Default mode left swipe, for modes outside 0 to 3.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener9 = this.fragment.listener;
                        if (listener9 != null) {
                            // DpadKey.LEFT through sendDpadKey.
                            RemoteCommander.sendDpadKey(listener9, DpadKey.LEFT);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener10 = this.fragment.listener;
                        if (listener10 != null) {
                            ((MainActivity) listener10).upgradeIfNeeded();
                        }
                    }
                }
                // "zz_swipe_left" is logged after the branch whatever happened in it.
                String eventName5 = EventNameBuilder.build(40, 13, "zz_swipe_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().firebaseAnalytics;
                firebaseAnalytics5.logEvent(eventName5, bundle5);
                break;
        }
    }

    /**
     * Mirrors the other swipe handlers with "zz_swipe_right" logged: the commands per mode are
     * sendKeyCode 23, handleKeyAction 6 with KEY_DOWN_UP, sendKeyPress 25, sendDpad with
     * RemoteKey.RIGHT, and sendDpadKey with DpadKey.RIGHT.
     */
    @Override // app.touch.SwipeTouchListener
    public void onSwipeRight() {
        switch (this.mode) {
            case 0:
                // Right swipes obey the same shared flag as the other directions, so disabling
                // through any direction blocks this one.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener = this.fragment.listener;
                        if (listener != null) {
                            // Mode 0 right swipe is code 23.
                            RemoteCommander.sendKeyCode(listener, 23);
                        }
                        // Trace: flag true, gate passes, device present, so the command is sent
                        // and the flag stays true for the next swipe.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        // Gate failure clears the flag first, then asks the host to upgrade if it
                        // is present.
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener2 = this.fragment.listener;
                        if (listener2 != null) {
                            ((MainActivity) listener2).upgradeIfNeeded();
                        }
                    }
                }
                String eventName = EventNameBuilder.build(40, 14, "zz_swipe_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
                break;
            case 1:
                if (SwipeTouchListener.enabled) {
                    // Mode 1 right swipe, gated by the shared flag and the premium check in that
                    // order.
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener3 = this.fragment.listener;
                        if (listener3 != null) {
                            ((MainActivity) listener3).handleKeyAction(6, KeyAction2.KEY_DOWN_UP);
                        }
                        // Flag follows CastManager.device after the call, as in every swipe
                        // branch.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener4 = this.fragment.listener;
                        if (listener4 != null) {
                            ((MainActivity) listener4).upgradeIfNeeded();
                        }
                    }
                }
                String eventName2 = EventNameBuilder.build(40, 14, "zz_swipe_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().firebaseAnalytics;
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                break;
            case 2:
                // Mode 2 right swipe via sendKeyPress.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener5 = this.fragment.listener;
                        if (listener5 != null) {
                            // Right is 25 in the mode 2 table, which in the mode 0 table is the
                            // release code for sendKeyCode.
                            RemoteCommander.sendKeyPress(listener5, 25);
                        }
                        // Same device-based recomputation of the shared flag.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener6 = this.fragment.listener;
                        if (listener6 != null) {
                            ((MainActivity) listener6).upgradeIfNeeded();
                        }
                    }
                }
                String eventName3 = EventNameBuilder.build(40, 14, "zz_swipe_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().firebaseAnalytics;
                firebaseAnalytics3.logEvent(eventName3, bundle3);
                break;
            case 3:
                // Mode 3 right swipe via sendDpad.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener7 = this.fragment.listener;
                        if (listener7 != null) {
                            // RemoteKey.RIGHT with the same trailing arguments as the other mode 3
                            // calls.
                            RemoteCommander.sendDpad(listener7, RemoteKey.RIGHT, false, 6);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener8 = this.fragment.listener;
                        if (listener8 != null) {
                            ((MainActivity) listener8).upgradeIfNeeded();
                        }
                    }
                }
                String eventName4 = EventNameBuilder.build(40, 14, "zz_swipe_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().firebaseAnalytics;
                firebaseAnalytics4.logEvent(eventName4, bundle4);
                break;
            default:
                // Default mode right swipe for any mode outside 0 to 3.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener9 = this.fragment.listener;
                        if (listener9 != null) {
                            // DpadKey.RIGHT through sendDpadKey.
                            RemoteCommander.sendDpadKey(listener9, DpadKey.RIGHT);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener10 = this.fragment.listener;
                        if (listener10 != null) {
                            ((MainActivity) listener10).upgradeIfNeeded();
                        }
                    }
                }
                // "zz_swipe_right" is logged after the branch regardless of outcome.
                String eventName5 = EventNameBuilder.build(40, 14, "zz_swipe_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().firebaseAnalytics;
                firebaseAnalytics5.logEvent(eventName5, bundle5);
                break;
        }
    }

    /**
     * Last swipe handler, same pattern with "zz_swipe_up" logged: per mode the command is
     * sendKeyCode 21, handleKeyAction 3 with KEY_DOWN_UP, sendKeyPress 23, sendDpad with
     * RemoteKey.UP, or sendDpadKey with DpadKey.UP.
     */
    @Override // app.touch.SwipeTouchListener
    public void onSwipeUp() {
        switch (this.mode) {
            case 0:
                // Checked before the premium gate, so while the flag is false neither the gate
                // getters nor upgradeIfNeeded are called.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener = this.fragment.listener;
                        if (listener != null) {
                            // Mode 0 up swipe is 21, the lowest of the mode 0 swipe codes (21 up,
                            // 22 down, 23 right, 24 left).
                            RemoteCommander.sendKeyCode(listener, 21);
                        }
                        // With CastManager.device null the flag drops to false here, and later
                        // swipes in all directions stop sending.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        // Same gate-failure handling: swipes off first, then the upgrade request.
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener2 = this.fragment.listener;
                        if (listener2 != null) {
                            ((MainActivity) listener2).upgradeIfNeeded();
                        }
                    }
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_swipe_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
                break;
            case 1:
                // Mode 1 up swipe, sent through MainActivity after the shared-flag check.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener3 = this.fragment.listener;
                        if (listener3 != null) {
                            ((MainActivity) listener3).handleKeyAction(3, KeyAction2.KEY_DOWN_UP);
                        }
                        // Flag again follows CastManager.device.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener4 = this.fragment.listener;
                        if (listener4 != null) {
                            ((MainActivity) listener4).upgradeIfNeeded();
                        }
                    }
                }
                String eventName2 = EventNameBuilder.build(40, 11, "zz_swipe_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().firebaseAnalytics;
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                break;
            case 2:
                // Mode 2 up swipe via sendKeyPress.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener5 = this.fragment.listener;
                        if (listener5 != null) {
                            // Up is 23 in the mode 2 table; the four mode 2 swipes use 23 to 26.
                            RemoteCommander.sendKeyPress(listener5, 23);
                        }
                        // Device-based reset of the shared flag after a mode 2 send.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener6 = this.fragment.listener;
                        if (listener6 != null) {
                            ((MainActivity) listener6).upgradeIfNeeded();
                        }
                    }
                }
                String eventName3 = EventNameBuilder.build(40, 11, "zz_swipe_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().firebaseAnalytics;
                firebaseAnalytics3.logEvent(eventName3, bundle3);
                break;
            case 3:
                // Mode 3 up swipe via sendDpad.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener7 = this.fragment.listener;
                        if (listener7 != null) {
                            // RemoteKey.UP with the fixed false and 6 shared by every mode 3 call.
                            RemoteCommander.sendDpad(listener7, RemoteKey.UP, false, 6);
                        }
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener8 = this.fragment.listener;
                        if (listener8 != null) {
                            ((MainActivity) listener8).upgradeIfNeeded();
                        }
                    }
                }
                String eventName4 = EventNameBuilder.build(40, 11, "zz_swipe_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().firebaseAnalytics;
                firebaseAnalytics4.logEvent(eventName4, bundle4);
                break;
            default:
                // Default mode up swipe, reached by any mode outside 0 to 3.
                if (SwipeTouchListener.enabled) {
                    if (!ConnectionState.instance.getRequirePremium() || ConnectionState.instance.getAllowFreeUse() || PremiumHelper.isPremiumUser()) {
                        RemoteHost listener9 = this.fragment.listener;
                        if (listener9 != null) {
                            // DpadKey.UP through sendDpadKey.
                            RemoteCommander.sendDpadKey(listener9, DpadKey.UP);
                        }
                        // Like every other swipe branch, keeps the flag true only while
                        // CastManager.device is non-null.
                        SwipeTouchListener.enabled = CastManager.device != null;
                    } else {
                        SwipeTouchListener.enabled = false;
                        RemoteHost listener10 = this.fragment.listener;
                        if (listener10 != null) {
                            ((MainActivity) listener10).upgradeIfNeeded();
                        }
                    }
                }
                // Last logging step: "zz_swipe_up" is sent with an empty bundle whether or not the
                // flag, the gate or the host let a command go out.
                String eventName5 = EventNameBuilder.build(40, 11, "zz_swipe_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().firebaseAnalytics;
                firebaseAnalytics5.logEvent(eventName5, bundle5);
                break;
        }
    }
}
