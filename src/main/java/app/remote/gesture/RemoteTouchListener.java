/*
 * Turns touches on the remote screen's touchpad into pointer commands for the TV, with two
 * behaviours chosen by the id given at construction. Id 0 sends relative moves as command maps
 * through SamsungRemoteCommands and sends key code 25 through RemoteCommander on a tap; any other
 * id drives the connected device's MouseControl for moves and clicks, sends one scroll when a
 * multi-finger drag ends, and runs a repeating PollTask while such a drag is held. All gesture
 * state (touching, moved, multiTouch, last and down points, canAct, actTime, scrollTask) lives on
 * the shared RemoteFragment, so a DOWN event must come before the moves and the UP that read it.
 * Every command is gated by the same premium check, which clears canAct and opens the premium
 * screen instead.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import solmenia.app.tvremote.application.RemoteApplication;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MouseControl;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;
import app.core.FloatUtils;
import app.notification.EventNameBuilder;
import helper.PremiumHelper;
import app.remote.control.RemoteCommandSender;
import app.remote.host.RemoteCommander;
import host.RemoteHost;
import app.util.ConnectionState;
import app.util.PrefKeys;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import samsung.remote.SamsungRemoteCommands;

import java.util.HashMap;
import java.util.TimerTask;

/**
 * Holds no gesture state of its own; two instances with different ids on one fragment would share
 * and overwrite the same fragment fields.
 */
public final class RemoteTouchListener implements View.OnTouchListener {
    public final RemoteFragment fragment;
    /**
     * Selects the branch in onTouch: 0 for the socket-based mode, any other value for the
     * MouseControl mode.
     */
    public final int id;

    public RemoteTouchListener(RemoteFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    /**
     * Returns true for every event in both branches, so the view keeps receiving the whole gesture
     * after DOWN.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        switch (this.id) {
            default: {
                // Read before this event updates them, so an UP can still tell whether the gesture
                // ended as a drag or a multi-finger drag.
                boolean wasMoved = fragment.moved;
                boolean wasMultiTouch = fragment.multiTouch;
                // Once a second pointer is seen, multiTouch stays true until the UP below clears
                // it.
                fragment.multiTouch = wasMultiTouch || ev.getPointerCount() > 1;
                int action = ev.getActionMasked();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions, such as MOVE, leave
                // touching and the down point as they are.
                if (action != 0) {
                    if (action == 1) {
                        fragment.touching = false;
                        fragment.moved = false;
                        fragment.multiTouch = false;
                        fragment.lastX = Float.NaN;
                        // NaN marks that no previous point exists, so the first event of the next
                        // gesture yields a zero delta instead of a jump from the old finger
                        // position.
                        fragment.lastY = Float.NaN;
                    }
                } else {
                    fragment.touching = true;
                    fragment.canAct = true;
                    fragment.actTime = ev.getEventTime();
                    fragment.downX = ev.getX();
                    fragment.downY = ev.getY();
                }
                float deltaX;
                float deltaY;
                // Deltas are per event, measured from the previous event's point rather than from
                // the down point.
                if (Float.isNaN(fragment.lastX) && Float.isNaN(fragment.lastY)) {
                    deltaX = 0.0f;
                    deltaY = 0.0f;
                } else {
                    deltaX = FloatUtils.sanitize(ev.getX() - fragment.lastX);
                    deltaY = FloatUtils.sanitize(ev.getY() - fragment.lastY);
                }
                fragment.lastX = ev.getX();
                fragment.lastY = ev.getY();
                float touchThreshold = 10.0f;
                float distanceX = Math.abs(ev.getX() - fragment.downX);
                float distanceY = Math.abs(ev.getY() - fragment.downY);
                boolean touching = fragment.touching;
                // Movement starts once either axis exceeds 10 px from the down point.
                if (touching && !fragment.moved && (distanceX > touchThreshold || distanceY > touchThreshold)) {
                    fragment.moved = true;
                }
                // A step whose x or y delta is exactly zero sends nothing. Worked example: delta
                // (10, -4) gives 10^1.1 ≈ 12.59 and 4^1.1 ≈ 4.59, so the move is about (12.6,
                // -4.6) before roundValue is applied.
                if (touching && fragment.moved) {
                    if (deltaX != 0.0f && deltaY != 0.0f) {
                        // Pointer acceleration: scale each step by |delta|^1.1, keeping its sign
                        int signY = deltaY >= 0.0f ? 1 : -1;
                        float moveX = (float) (deltaX >= 0.0f ? 1 : -1) * FloatUtils.roundValue(Math.pow(Math.abs(deltaX), 1.1));
                        float moveY = (float) signY * FloatUtils.roundValue(Math.pow(Math.abs(deltaY), 1.1));
                        if (fragment.multiTouch) {
                            // The held time is uptimeMillis minus actTime, the DOWN event's time;
                            // both use the same uptime clock.
                            long now = SystemClock.uptimeMillis();
                            fragment.scrollOffsetX = (int) (ev.getX() - fragment.downX);
                            fragment.scrollOffsetY = (int) (ev.getY() - fragment.downY);
                            // A multi-finger drag held for over a second keeps scrolling on a timer
                            if (now - fragment.actTime > 1000L && fragment.scrollTask == null) {
                                PollTask task = new PollTask(fragment);
                                fragment.scrollTask = task;
                                fragment.scrollTimer.schedule(task, 100L, 750L);
                            }
                        } else if (fragment.canAct) {
                            // A blocked user gets the premium screen once per gesture, because
                            // canAct stays false until the next DOWN.
                            if (ConnectionState.instance.getRequirePremium() && !ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                                fragment.canAct = false;
                                RemoteHost listener = fragment.listener;
                                if (listener != null) {
                                    ((MainActivity) listener).showPremiumScreen();
                                }
                            } else {
                                ConnectableDevice device = CastManager.device;
                                if (device != null) {
                                    MouseControl capability = device.getCapability(MouseControl.class);
                                    if (capability != null) {
                                        capability.move(moveX, moveY);
                                    }
                                }
                                String eventName = EventNameBuilder.build(40, 18, "zz_send_mouse_move", 0,
                                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
                                analytics.logEvent(eventName, bundle);
                                // Further moves in this gesture are sent only while a device is
                                // still connected.
                                fragment.canAct = CastManager.device != null;
                            }
                        }
                    }
                } else if (touching || wasMoved) {
                    // Only a drag that used more than one finger sends a scroll on release. A
                    // single-finger drag ends without any command.
                    if (!touching && wasMoved && wasMultiTouch) {
                        if (fragment.canAct) {
                            if (ConnectionState.instance.getRequirePremium() && !ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                                fragment.canAct = false;
                                RemoteHost listener = fragment.listener;
                                if (listener != null) {
                                    ((MainActivity) listener).showPremiumScreen();
                                }
                            } else {
                                // The scroll amount is the total displacement from the down point,
                                // not the last step. For example, going down at (100, 200) and
                                // lifting at (100, 260) scrolls (0, 60).
                                deltaX = ev.getX() - fragment.downX;
                                RemoteCommandSender.sendMouseScroll(deltaX, ev.getY() - fragment.downY);
                                fragment.canAct = CastManager.device != null;
                            }
                        }
                        String msg = "sending scroll " + deltaX + " ," + deltaX;
                    }
                } else {
                    // A tap without movement is a click
                    if (fragment.canAct) {
                        if (ConnectionState.instance.getRequirePremium() && !ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                            fragment.canAct = false;
                            RemoteHost listener = fragment.listener;
                            if (listener != null) {
                                ((MainActivity) listener).showPremiumScreen();
                            }
                        } else {
                            ConnectableDevice device = CastManager.device;
                            if (device != null) {
                                MouseControl capability = device.getCapability(MouseControl.class);
                                if (capability != null) {
                                    capability.click();
                                }
                            }
                            // Logged only when the premium check passes, after the click is
                            // attempted.
                            String eventName = EventNameBuilder.build(40, 19, "zz_send_mouse_click", 0,
                                    "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            Bundle bundle = new Bundle();
                            FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
                            analytics.logEvent(eventName, bundle);
                            fragment.canAct = CastManager.device != null;
                        }
                    }
                    // Runs after either premium branch, so canAct ends up tracking only whether a
                    // device is connected, even after the premium screen was shown.
                    fragment.canAct = CastManager.device != null;
                }
                // On lift, cancelling and clearing the task stops the repeating scroll and lets
                // the next multi-finger drag schedule a new one.
                if (!fragment.touching) {
                    fragment.moved = false;
                    TimerTask task = fragment.scrollTask;
                    if (task != null) {
                        task.cancel();
                        fragment.scrollTask = null;
                    }
                }
                return true;
            }
            case 0: {
                // Unlike the default branch, this mode keeps no multiTouch state and never
                // schedules a scroll timer.
                boolean wasMoved = fragment.moved;
                int action = ev.getActionMasked();
                if (action != 0) {
                    if (action == 1) {
                        fragment.touching = false;
                        fragment.moved = false;
                        fragment.lastX = Float.NaN;
                        fragment.lastY = Float.NaN;
                    }
                } else {
                    fragment.touching = true;
                    fragment.canAct = true;
                    fragment.actTime = ev.getEventTime();
                    fragment.downX = ev.getX();
                    fragment.downY = ev.getY();
                }
                float deltaX;
                float deltaY;
                if (Float.isNaN(fragment.lastX) && Float.isNaN(fragment.lastY)) {
                    deltaX = 0.0f;
                    deltaY = 0.0f;
                } else {
                    deltaX = FloatUtils.sanitize(ev.getX() - fragment.lastX);
                    deltaY = FloatUtils.sanitize(ev.getY() - fragment.lastY);
                }
                fragment.lastX = ev.getX();
                fragment.lastY = ev.getY();
                float touchThreshold = 10.0f;
                float distanceX = Math.abs(ev.getX() - fragment.downX);
                float distanceY = Math.abs(ev.getY() - fragment.downY);
                boolean touching = fragment.touching;
                // Same 10 px rule as the default branch. Example: down at (100, 100) and a move to
                // (108, 111) gives distanceY 11 > 10, so the gesture becomes a drag.
                if (touching && !fragment.moved && (distanceX > touchThreshold || distanceY > touchThreshold)) {
                    fragment.moved = true;
                }
                if (touching && fragment.moved) {
                    // canAct is tested up front here, so once the premium screen has been shown in
                    // a gesture, later moves in it skip the check.
                    if (deltaX != 0.0f && deltaY != 0.0f && fragment.canAct) {
                        if (ConnectionState.instance.getRequirePremium() && !ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                            fragment.canAct = false;
                            RemoteHost listener = fragment.listener;
                            if (listener != null) {
                                ((MainActivity) listener).showPremiumScreen();
                            }
                        } else {
                            int signY = deltaY >= 0.0f ? 1 : -1;
                            float moveX = (float) (deltaX >= 0.0f ? 1 : -1) * FloatUtils.roundValue(Math.pow(Math.abs(deltaX), 1.1));
                            float moveY = (float) signY * FloatUtils.roundValue(Math.pow(Math.abs(deltaY), 1.1));
                            // Pointer moves go over the TV's remote-control socket
                            HashMap<String, Object> position = new HashMap<>();
                            position.put("x", (int) moveX);
                            position.put("y", (int) moveY);
                            position.put("Time", System.currentTimeMillis());
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("Cmd", "Move");
                            params.put("Position", position);
                            params.put("TypeOfRemote", "ProcessMouseDevice");
                            SamsungRemoteCommands.sendCommand(params, "ms.remote.control");
                            // Math.min(40, 18) is 18, the full length of "zz_send_mouse_move", so
                            // the whole name is logged.
                            String eventName = "zz_send_mouse_move".substring(0, Math.min(40, 18));
                            Bundle bundle = new Bundle();
                            FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
                            analytics.logEvent(eventName, bundle);
                        }
                    }
                } else if (!touching && !wasMoved) {
                    // A tap without movement acts as the enter key
                    if (fragment.canAct) {
                        if (ConnectionState.instance.getRequirePremium() && !ConnectionState.instance.getAllowFreeUse() && !PremiumHelper.isPremiumUser()) {
                            fragment.canAct = false;
                            RemoteHost listener = fragment.listener;
                            if (listener != null) {
                                ((MainActivity) listener).showPremiumScreen();
                            }
                        } else {
                            // The key is sent only when the fragment has a host listener; with
                            // none, the tap is dropped silently.
                            RemoteHost listener = fragment.listener;
                            if (listener != null) {
                                RemoteCommander.sendKeyCode(listener, 25);
                            }
                        }
                    }
                    // Logged for every tap release in this branch, even when canAct was false or
                    // the premium screen was shown and no key was sent.
                    String eventName2 = EventNameBuilder.build(40, 12, "zz_tap_enter", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
                    analytics.logEvent(eventName2, bundle);
                }
                // Resetting moved on release keeps the next gesture from starting as a drag.
                if (!fragment.touching) {
                    fragment.moved = false;
                }
                return true;
            }
        }
    }
}
