/*
 * Turns a tap on one remote-screen button into an action on the TV and a logged event. Each
 * instance is bound at construction to one fragment and one fixed button index. On each click it
 * reads the fragment's current host. If a host is present, it sends a numeric key code through
 * RemoteCommander.sendKey, sends one through MainActivity.sendConnectSdkKey, or asks MainActivity
 * to launch an app by name. Whether or not a host was found, it then builds an event name from a
 * literal and logs it with an empty Bundle.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import app.notification.EventNameBuilder;
import app.remote.control.RemoteCommandSender;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import remote.RemoteCommander;
import host.RemoteHost;

/**
 * One instance serves one button, and the class holds no mutable state, so the same instance
 * handles any number of clicks the same way.
 */
public final class RemoteButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 28 map to specific keys or apps, while any other
     * value, negative or above 28, reaches the default branch.
     */
    public final int buttonIndex;
    /**
     * The fragment is kept rather than its host, so the host is read again on every click; if the
     * fragment's listener changes or becomes null after construction, the next tap sees the new
     * value.
     */
    public final RemoteFragment fragment;

    /**
     * Both arguments are stored unchanged with no range check, so an out-of-range index only shows
     * up on click as default-branch behaviour.
     */
    public RemoteButtonClickListener(RemoteFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    /**
     * The View argument is not read; the result depends only on buttonIndex and on the fragment's
     * listener at the moment of the tap. A missing host skips the TV action, but the event is
     * still logged, so taps made with no host are still counted.
     */
    @Override
    public final void onClick(View v) {
        // Each button sends its key (or launches an app) on the connected TV, then logs the tap.
        switch (buttonIndex) {
            // Cases 0 to 6 use RemoteCommander.sendKey with codes 34, 35, 36, 11, 37, 38 and 39 in
            // that order; home at index 3 is the only one outside the 34 to 40 run.
            case 0: {
                // The host is read fresh from the fragment on each tap, and every branch repeats
                // this read followed by a null check before acting.
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 34);
                }
                // In every branch the first and fourth arguments stay 40 and 0, and the second
                // equals the character count of the event literal: here 11 for zz_tap_play. New
                // branches match existing ones by following the same pairing.
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_play", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                // The Bundle is empty, so the event carries only its name. Logging runs after the
                // key send, so an exception thrown by the send stops the event from being logged.
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 1: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 35);
                }
                // The second argument is 12, the length of zz_tap_pause, one more than the 11 used
                // for zz_tap_play.
                String eventName = EventNameBuilder.build(40, 12, "zz_tap_pause", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 2: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 36);
                }
                // zz_tap_stop has 11 characters, so it passes 11 like play.
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_stop", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 3: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Code 11 comes right after the digit codes 1 to 10 used by cases 15 to 24,
                    // unlike the neighbouring playback codes in the 34 to 40 range.
                    RemoteCommander.sendKey(remoteHost, 11);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_home", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 4: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 37);
                }
                // zz_tap_forward is 14 characters, hence 14.
                String eventName = EventNameBuilder.build(40, 14, "zz_tap_forward", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 5: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Rewind sends 38, one above forward's 37.
                    RemoteCommander.sendKey(remoteHost, 38);
                }
                String eventName = EventNameBuilder.build(40, 13, "zz_tap_rewind", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 6: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 39);
                }
                // zz_tap_record is 13 characters, so the second argument is 13.
                String eventName = EventNameBuilder.build(40, 13, "zz_tap_record", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            // Mute, volume and channel cases call MainActivity.sendConnectSdkKey directly instead of
            // RemoteCommander.sendKey. The cast assumes the host is always a MainActivity, and any
            // other RemoteHost implementation throws ClassCastException here.
            case 7: {
                // Codes 25 to 29 in cases 7 to 11 follow sendConnectSdkKey's numbering, a separate
                // set from RemoteCommander.sendKey's. The same integer can mean different keys on
                // the two paths, and each of these calls passes true as its second argument.
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    ((MainActivity) remoteHost).sendConnectSdkKey(27, true);
                }
                // zz_tap_volume_mute is 18 characters, so 18 is passed.
                String eventName = EventNameBuilder.build(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 8: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    ((MainActivity) remoteHost).sendConnectSdkKey(26, true);
                }
                // Volume down passes 26 and volume up in case 9 passes 25. Likewise channel down
                // passes 29 and channel up passes 28, so in each pair the higher code goes with
                // the decreasing direction.
                String eventName = EventNameBuilder.build(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 9: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    ((MainActivity) remoteHost).sendConnectSdkKey(25, true);
                }
                // zz_tap_volume_up is two characters shorter than the other volume names, hence 16
                // instead of 18.
                String eventName = EventNameBuilder.build(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 10: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    ((MainActivity) remoteHost).sendConnectSdkKey(29, true);
                }
                // zz_tap_ch_down is 14 characters, so 14 is passed.
                String eventName = EventNameBuilder.build(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 11: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    ((MainActivity) remoteHost).sendConnectSdkKey(28, true);
                }
                // zz_tap_ch_up is 12 characters, two fewer than ch_down.
                String eventName = EventNameBuilder.build(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            // Menu and source go back to RemoteCommander.sendKey with codes 32 and 33, just below
            // the playback run that starts at 34.
            case 12: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 32);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_menu", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 13: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 33);
                }
                // zz_tap_source is 13 characters, hence 13.
                String eventName = EventNameBuilder.build(40, 13, "zz_tap_source", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 14: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Code 40 is the highest value passed to RemoteCommander.sendKey anywhere in
                    // this switch, one above record's 39.
                    RemoteCommander.sendKey(remoteHost, 40);
                }
                String eventName = EventNameBuilder.build(40, 14, "zz_tap_3d_mode", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            // Cases 15 to 24 are the digit keys. The code sent is the digit plus one, which is
            // also buttonIndex minus 14: index 15 sends 1 for key0, and index 24 sends 10 for
            // key9.
            case 15: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 1);
                }
                // Every digit event name, zz_tap_key0 through zz_tap_key9, is 11 characters, so
                // each digit branch passes 11.
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key0", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 16: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 2);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key1", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 17: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 3);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key2", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 18: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Index 18 minus 14 gives 4, the code sent for key3.
                    RemoteCommander.sendKey(remoteHost, 4);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key3", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 19: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 5);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key4", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 20: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Index 20 minus 14 gives 6, the code sent for key5.
                    RemoteCommander.sendKey(remoteHost, 6);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key5", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 21: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 7);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key6", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 22: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 8);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key7", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 23: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Index 23 minus 14 gives 9, the code sent for key8.
                    RemoteCommander.sendKey(remoteHost, 9);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key8", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 24: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // The last digit branch, index 24, sends 10, ending the run of digit codes
                    // just before home's 11.
                    RemoteCommander.sendKey(remoteHost, 10);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key9", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 25: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Guide sends 17, which lies between the digit codes ending at 10 and the list
                    // and dash codes 30 and 31.
                    RemoteCommander.sendKey(remoteHost, 17);
                }
                String eventName = EventNameBuilder.build(40, 12, "zz_tap_guide", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 26: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKey(remoteHost, 30);
                }
                // zz_tap_chlist is 13 characters, so 13 is passed.
                String eventName = EventNameBuilder.build(40, 13, "zz_tap_chlist", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            case 27: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    // Dash sends 31, right after channel list's 30 and before menu's 32.
                    RemoteCommander.sendKey(remoteHost, 31);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_dash", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            // Cases 28 and default launch an app by a name constant from RemoteCommandSender
            // instead of sending a key code. Like cases 7 to 11, they cast the host to
            // MainActivity.
            case 28: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    ((MainActivity) remoteHost).launchApp(RemoteCommandSender.netflixAppName);
                }
                // zz_tap_netflix is 14 characters, hence 14.
                String eventName = EventNameBuilder.build(40, 14, "zz_tap_netflix", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
                break;
            }
            // Reached for index 29 and for any other value outside 0 to 28, so an unexpected index
            // launches the YouTube app name and logs zz_tap_youtube rather than failing.
            default: {
                RemoteHost remoteHost = this.fragment.listener;
                if (remoteHost != null) {
                    ((MainActivity) remoteHost).launchApp(RemoteCommandSender.youtubeAppName);
                }
                // zz_tap_youtube is also 14 characters. No break follows because this is the last
                // branch, and the event is logged even when the host is null.
                String eventName = EventNameBuilder.build(40, 14, "zz_tap_youtube", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle arg1 = new Bundle();
                RemoteApplication app = RemoteApplication.instance;
                m_2.h().a.logEvent(eventName, arg1);
            }
        }
    }
}
