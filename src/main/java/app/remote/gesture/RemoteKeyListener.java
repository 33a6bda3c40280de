/*
 * Sends one remote-button command to the connected host and then records a tap event for that
 * button. Each listener gets a fragment and a fixed integer index, and onClick switches on that
 * index to choose the command. The command is one of: a key press or key release with a
 * RemoteKeyCode constant, a raw integer sent through sendKeyCode, an app link, or a
 * sendConnectSdkKey call on MainActivity. The host is read from the fragment's listener field at
 * click time, so a null host skips the command but the event is still logged. Every branch ends by
 * building an event name with EventNameBuilder and passing it, with an empty Bundle, to logEvent.
 */
package app.remote.gesture;

import solmenia.app.tvremote.application.RemoteApplication;
import android.os.Bundle;
import android.view.View;

import com.google.anymote.RemoteProto.RemoteKeyCode;

import app.notification.EventNameBuilder;
import control.RemoteCommander;
import host.RemoteHost;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

/**
 * Holds no mutable state: both fields are final and set once by the constructor, so a given
 * listener sends the same button on every click for its whole lifetime.
 */
public final class RemoteKeyListener implements View.OnClickListener {
    /**
     * Picks the switch branch. Values 0 to 28 each have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int index;
    /**
     * Only its listener field is used, and it is read on each click rather than copied at
     * construction, so a host attached or cleared after this listener was made is still picked up.
     */
    public final RemoteFragment fragment;

    /**
     * Neither argument is checked. An out-of-range index is accepted and later lands in the
     * default branch, and a null fragment would make onClick throw when it reads
     * fragment.listener.
     */
    public RemoteKeyListener(RemoteFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Each index stands for one remote button: send its command, then log the tap event.
    @Override
    public final void onClick(View view) {
        // Every case ends in its own return, so nothing falls through. A new case needs its own
        // return, or it would run on into the next branch and send a second command.
        switch (this.index) {
            case 0: {
                // Reading the field once into a local makes the null check and the send use the
                // same reference, even if the fragment's field is reassigned between the two
                // steps.
                RemoteHost listener = this.fragment.listener;
                // With no host the command is skipped, but execution continues to the logging
                // steps, so a tap is recorded whether or not anything was sent.
                if (listener != null) {
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_INFO);
                }
                // In every call here the second argument equals the character count of the
                // event-name literal. For example, "zz_tap_info" has 11 characters and is paired
                // with 11, and "zz_tap_primevideo" has 17 and is paired with 17. The first, fourth
                // and fifth arguments are the same in all branches.
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_info", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The Bundle is left empty in every branch, so only the event name tells one
                // logged tap from another.
                Bundle bundle = new Bundle();

                // Runs after the command attempt in all cases. Nothing in onClick catches
                // exceptions, so a failure here propagates out of the click handler.
                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 1: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Indexes 1 to 10 cover the digit keys, offset by one. Index 1 sends KEYCODE_0
                    // and index 10 sends KEYCODE_9, so the digit is always index minus one.
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_0);
                }
                // The digit in the event name follows the same offset: index 1 logs "zz_tap_key0",
                // matching the key constant sent above.
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key0", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 2: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_1);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key1", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 3: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_2);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key2", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 4: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_3);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key3", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 5: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_4);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key4", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 6: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_5);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key5", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 7: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_6);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key6", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 8: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_7);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key7", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 9: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_8);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key8", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 10: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_9);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_key9", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 11: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Index 11 is the first non-digit key after the digit range. From here on each
                    // event name carries a word instead of a digit.
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_SETTINGS);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 15, "zz_tap_settings", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 12: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Logged under "zz_tap_prech", whose 12 characters match the second argument,
                    // following the pairing used throughout.
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_LAST_CHANNEL);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_prech", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 13: {
                RemoteHost listener = this.fragment.listener;
                // Unlike the key branches, this one casts the host to MainActivity to reach
                // sendAppLink. A RemoteHost of any other class would throw ClassCastException
                // here, before the event is logged.
                if (listener != null) {
                    ((MainActivity) listener).sendAppLink("https://www.netflix.com/title.*");
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 14, "zz_tap_netflix", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 14: {
                RemoteHost listener = this.fragment.listener;
                // Same cast-and-link pattern as index 13, with its own link string and event name.
                // Index 15 repeats it once more.
                if (listener != null) {
                    ((MainActivity) listener).sendAppLink("https://www.youtube.com");
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 14, "zz_tap_youtube", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 15: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    ((MainActivity) listener).sendAppLink("https://app.primevideo.com");
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 17, "zz_tap_primevideo", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 16: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Indexes 16 and 18 both log "zz_tap_return", so the event alone does not show
                    // which of the two branches ran. This branch uses sendKeyRelease, while index
                    // 18 uses sendKeyPress.
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_BACK);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_return", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 17: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Sends a release of KEYCODE_HOME but logs the tap as "zz_tap_exit".
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_HOME);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_exit", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 18: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Same event name as index 16. Only the send call differs between the two
                    // branches.
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_BACK);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_return", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 19: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Repeats index 17 step for step, with the same call and the same event name,
                    // so indexes 17 and 19 behave identically.
                    RemoteCommander.sendKeyRelease(listener, RemoteKeyCode.KEYCODE_HOME);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_exit", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 20: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Up and down send RemoteKeyCode DPAD constants through sendKeyPress. Left,
                    // right and enter further on pass raw integers to sendKeyCode instead.
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_DPAD_UP);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 9, "zz_tap_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 21: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyPress(listener, RemoteKeyCode.KEYCODE_DPAD_DOWN);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 22: {
                // This branch calls sendConnectSdkKey directly on the host cast to MainActivity, passing
                // true as the second argument. The cast has the same precondition as the app-link
                // branches.
                RemoteHost listener = this.fragment.listener;
                // As in the other branches, a null host skips the call. The value 12 is passed
                // through unchanged, and the event is logged either way.
                if (listener != null) {
                    ((MainActivity) listener).sendConnectSdkKey(12, true);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 16, "zz_tap_power_off", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 23: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Passes a bare integer rather than a RemoteKeyCode constant. The value goes
                    // to sendKeyCode as is, so its meaning depends entirely on that method.
                    RemoteCommander.sendKeyCode(listener, 23);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 24: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Raw value 22 for the right key. It sits between left's 23 and enter's 24
                    // without following index order.
                    RemoteCommander.sendKeyCode(listener, 22);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 25: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Raw value 24 for enter. The event name "zz_tap_enter" has 12 characters,
                    // matching the second argument.
                    RemoteCommander.sendKeyCode(listener, 24);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_enter", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 26: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // The four color keys use consecutive raw values in index order: red 13 at
                    // index 26, green 14 at 27, yellow 15 at 28, and blue 16 in the default
                    // branch.
                    RemoteCommander.sendKeyCode(listener, 13);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 10, "zz_tap_red", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 27: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyCode(listener, 14);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_green", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            case 28: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Yellow is the last explicitly numbered case. Any index above 28 goes to the
                    // default branch below.
                    RemoteCommander.sendKeyCode(listener, 15);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_yellow", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
            // Serves as the blue-key branch and also as the catch-all for every index outside 0 to
            // 28. An index of 29 or -1 therefore sends code 16 and logs "zz_tap_blue" instead of
            // failing.
            default: {
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKeyCode(listener, 16);
                }
                String buildEventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_blue", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                // The last step of the final branch, mirroring all the others: the empty Bundle
                // and the built name go to logEvent, and the method returns.
                com.bumptech.glide.manager.m_2.h().a.logEvent(buildEventName, bundle);
                return;
            }
        }
    }
}
