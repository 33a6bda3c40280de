/*
 * Turns a tap on one of the remote screen's buttons into a command for the connected host, then
 * logs an analytics event for it. Each ClickListener holds a fragment and a fixed button index.
 * onClick switches on that index and reads the fragment's listener at click time. If the listener
 * is not null, the branch sends a DpadKey through RemoteCommander.sendDpadKey, sends a RemoteKey
 * through RemoteCommander.sendRemoteKey, or asks MainActivity to launch an app or a channel. After
 * that step, every branch builds an event name with EventNameBuilder.truncate and passes it with
 * an empty Bundle to logEvent. Nothing is kept between clicks except the two final fields.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import solmenia.app.tvremote.application.RemoteApplication;
import android.os.Bundle;
import android.view.View;

import app.pairing.GarraliaRemote;
import app.notification.EventNameBuilder;
import keys.DpadKey;
import keys.RemoteKey;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import control.RemoteCommander;
import host.RemoteHost;

// Shared click handler for the remote's buttons; index selects the button.
public final class ClickListener implements View.OnClickListener {
    /**
     * Button selector fixed at construction. Values 0 to 28 pick the explicit cases. Any other
     * value, including a negative one, falls to the default branch, which launches a channel
     * instead of being ignored.
     */
    public final int index;
    /**
     * The listener field on this fragment is read on every click and not cached here. A host
     * attached or cleared after this listener is built is therefore still seen on the next tap.
     */
    public final RemoteFragment fragment;
    /**
     * Both values are stored as given, with no checks. A null fragment does not fail here; it
     * throws a NullPointerException on the first click, when onClick reads its listener field.
     */
    public ClickListener(RemoteFragment remoteFragment, int i){
        this.index = i;
        this.fragment = remoteFragment;
    }

    /**
     * Every branch keeps the same order: read the listener, send or launch only when it is
     * non-null, then log. A tap with no host attached is still logged, so event counts include
     * taps that reached no device. An exception thrown by the send or launch call propagates out
     * before logEvent runs, so that tap leaves no event.
     */
    @Override
    public final void onClick(View view) {
        int index = this.index;
        RemoteFragment fragment = this.fragment;
        // Indices 0 to 5 and 9 to 15 send DpadKey values. Indices 16 to 25 and 27 send RemoteKey
        // values. Indices 6 to 8, 26, 28 and the default branch go through MainActivity instead of
        // RemoteCommander.
        switch (index) {
            case 0:
                RemoteHost listeners5 = fragment.listener;
                // With no listener the key is dropped silently: no error is raised and nothing is
                // queued for a later send.
                if (listeners5 != null) {
                    // Button index and key number are offset. Index 0 sends KEY5, and indices 0 to
                    // 4 map in order to KEY5 through KEY9.
                    RemoteCommander.sendDpadKey(listeners5, DpadKey.KEY5);
                }
                // The second argument equals the length of the literal: "zz_tap_key5" has 11
                // characters, hence 11. Every call in this class follows that rule, so renaming an
                // event means changing both values together. The first argument, 40, is larger
                // than every name used here; the longest is 18.
                String event5 = EventNameBuilder.truncate(40, 11, "zz_tap_key5", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                // A new Bundle is built for each tap and nothing is put into it, so each event
                // carries only its name and no parameters.
                Bundle bundle5 = new Bundle();
                m_2.h().a.logEvent(event5, bundle5);
                break;
            case 1:
                RemoteHost listeners6 = fragment.listener;
                if (listeners6 != null) {
                    RemoteCommander.sendDpadKey(listeners6, DpadKey.KEY6);
                }
                String event6 = EventNameBuilder.truncate(40, 11, "zz_tap_key6", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle6 = new Bundle();
                m_2.h().a.logEvent(event6, bundle6);
                break;
            case 2:
                RemoteHost listeners7 = fragment.listener;
                if (listeners7 != null) {
                    RemoteCommander.sendDpadKey(listeners7, DpadKey.KEY7);
                }
                String event7 = EventNameBuilder.truncate(40, 11, "zz_tap_key7", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle7 = new Bundle();
                m_2.h().a.logEvent(event7, bundle7);
                break;
            case 3:
                RemoteHost listeners8 = fragment.listener;
                if (listeners8 != null) {
                    RemoteCommander.sendDpadKey(listeners8, DpadKey.KEY8);
                }
                String event8 = EventNameBuilder.truncate(40, 11, "zz_tap_key8", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle8 = new Bundle();
                m_2.h().a.logEvent(event8, bundle8);
                break;

            case 4:
                RemoteHost listeners9 = fragment.listener;
                if (listeners9 != null) {
                    RemoteCommander.sendDpadKey(listeners9, DpadKey.KEY9);
                }
                String event9 = EventNameBuilder.truncate(40, 11, "zz_tap_key9", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle9 = new Bundle();
                m_2.h().a.logEvent(event9, bundle9);
                break;

            case 5:
                RemoteHost listenersPRECH = fragment.listener;
                // PRECH goes out as a DpadKey, in the same way as the number keys above it.
                if (listenersPRECH != null) {
                    RemoteCommander.sendDpadKey(listenersPRECH, DpadKey.PRECH);
                }
                // The length argument is 12 here because "zz_tap_prech" is one character longer
                // than the zz_tap_keyN names.
                String eventPRECH = EventNameBuilder.truncate(40, 12, "zz_tap_prech", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundlePRECH = new Bundle();
                m_2.h().a.logEvent(eventPRECH, bundlePRECH);
                break;

            // Cases 6 to 8 cast the listener to MainActivity to reach launchGarraliaApp. A RemoteHost
            // that is not a MainActivity throws ClassCastException here, before the event is
            // logged.
            case 6:
                // Cases 6 to 8 pass the static values netflixApp, youtubeApp and appleTvApp from
                // GarraliaRemote to launchGarraliaApp unchanged. No key is sent through
                // RemoteCommander in these three cases.
                RemoteHost listeners_netflix = fragment.listener;
                if (listeners_netflix != null) {
                    ((MainActivity) listeners_netflix).launchGarraliaApp(GarraliaRemote.netflixApp);
                }
                // Cases 26 and 28 also use this event name, and the default branch shares its name
                // with case 8. Events alone cannot tell the launchGarraliaApp path from the
                // launchChannel path.
                String eventName_netflix = EventNameBuilder.truncate(40, 14, "zz_tap_netflix", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_netflix = new Bundle();
                m_2.h().a.logEvent(eventName_netflix, bundle_netflix);
                break;
            case 7:
                RemoteHost listeners_youtube = fragment.listener;
                if (listeners_youtube != null) {
                    ((MainActivity) listeners_youtube).launchGarraliaApp(GarraliaRemote.youtubeApp);
                }
                String eventName_youtube = EventNameBuilder.truncate(40, 14, "zz_tap_youtube", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_youtube = new Bundle();
                m_2.h().a.logEvent(eventName_youtube, bundle_youtube);
                break;
            case 8:
                RemoteHost listeners_appletv = fragment.listener;
                if (listeners_appletv != null) {
                    ((MainActivity) listeners_appletv).launchGarraliaApp(GarraliaRemote.appleTvApp);
                }
                String eventName_appletv = EventNameBuilder.truncate(40, 14, "zz_tap_appletv", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_appletv = new Bundle();
                m_2.h().a.logEvent(eventName_appletv, bundle_appletv);
                break;
            case 9:
                // SETTINGS is sent as a DpadKey through sendDpadKey. INFO and HOME, in cases 17
                // and 27, are sent as RemoteKey values instead.
                RemoteHost listenersSETTINGS = fragment.listener;
                if (listenersSETTINGS != null) {
                    RemoteCommander.sendDpadKey(listenersSETTINGS, DpadKey.SETTINGS);
                }
                String eventSETTINGS = EventNameBuilder.truncate(40, 15, "zz_tap_settings", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundleSETTINGS = new Bundle();
                m_2.h().a.logEvent(eventSETTINGS, bundleSETTINGS);
                break;

            // Cases 10 and 12 match: both send DpadKey.BACK and log "zz_tap_return". The logged
            // events cannot tell the two buttons apart, and a change to one branch must be copied
            // to the other to keep them in step.
            case 10:
                RemoteHost listeners_return = fragment.listener;
                if (listeners_return != null) {
                    RemoteCommander.sendDpadKey(listeners_return, DpadKey.BACK);
                }
                String eventName_return = EventNameBuilder.truncate(40, 13, "zz_tap_return", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_return = new Bundle();
                m_2.h().a.logEvent(eventName_return, bundle_return);
                break;
            // Cases 11 and 13 both send DpadKey.EXIT and log "zz_tap_exit". Like the return pair,
            // the two buttons produce the same command and the same event.
            case 11:
                RemoteHost listeners_exit = fragment.listener;
                if (listeners_exit != null) {
                    RemoteCommander.sendDpadKey(listeners_exit, DpadKey.EXIT);
                }
                String eventName_exit = EventNameBuilder.truncate(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_exit = new Bundle();
                m_2.h().a.logEvent(eventName_exit, bundle_exit);
                break;

            case 12:
                RemoteHost listenersB5 = fragment.listener;
                if (listenersB5 != null) {
                    RemoteCommander.sendDpadKey(listenersB5, DpadKey.BACK);
                }
                String eventNameB5 = EventNameBuilder.truncate(40, 13, "zz_tap_return", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundleB5 = new Bundle();
                m_2.h().a.logEvent(eventNameB5, bundleB5);
                break;
            case 13:
                RemoteHost listeners_exit5 = fragment.listener;
                if (listeners_exit5 != null) {
                    RemoteCommander.sendDpadKey(listeners_exit5, DpadKey.EXIT);
                }
                String eventName_exit5 = EventNameBuilder.truncate(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_exit5 = new Bundle();
                m_2.h().a.logEvent(eventName_exit5, bundle_exit5);
                break;

            case 14:
                RemoteHost listeners_up = fragment.listener;
                if (listeners_up != null) {
                    RemoteCommander.sendDpadKey(listeners_up, DpadKey.UP);
                }
                // "zz_tap_up" is the shortest event name in this class, at 9 characters, so the
                // length argument is 9.
                String eventName_up = EventNameBuilder.truncate(40, 9, "zz_tap_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_up = new Bundle();
                m_2.h().a.logEvent(eventName_up, bundle_up);
                break;
            case 15:
                RemoteHost listeners_down = fragment.listener;
                if (listeners_down != null) {
                    RemoteCommander.sendDpadKey(listeners_down, DpadKey.DOWN);
                }
                String eventName_down = EventNameBuilder.truncate(40, 11, "zz_tap_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_down = new Bundle();
                m_2.h().a.logEvent(eventName_down, bundle_down);
                break;

            // Case 16 sends RemoteKey.BACK through sendRemoteKey and logs "zz_tap_back". This path
            // and event differ from the DpadKey.BACK sent by cases 10 and 12.
            case 16:
                RemoteHost listeners_back = fragment.listener;
                if (listeners_back != null) {
                    // The two trailing arguments follow a pattern. Cases 16 to 20 and 27 pass
                    // false and 6. The volume, keyboard and voice keys in cases 21 to 25 pass true
                    // and 2. A new RemoteKey button should use the pair of the group it matches.
                    RemoteCommander.sendRemoteKey(listeners_back, RemoteKey.BACK, false, 6);
                }
                String event_back = EventNameBuilder.truncate(40, 11, "zz_tap_back", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_back = new Bundle();
                m_2.h().a.logEvent(event_back, bundle_back);
                break;
            case 17:
                RemoteHost listenersINFO = fragment.listener;
                if (listenersINFO != null) {
                    RemoteCommander.sendRemoteKey(listenersINFO, RemoteKey.INFO, false, 6);
                }
                String eventNameINFO = EventNameBuilder.truncate(40, 11, "zz_tap_info", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundleINFO = new Bundle();
                m_2.h().a.logEvent(eventNameINFO, bundleINFO);
                break;
            case 18:
                RemoteHost listeners_rev = fragment.listener;
                if (listeners_rev != null) {
                    RemoteCommander.sendRemoteKey(listeners_rev, RemoteKey.REV, false, 6);
                }
                String event_rev = EventNameBuilder.truncate(40, 10, "zz_tap_rev", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_rev = new Bundle();
                m_2.h().a.logEvent(event_rev, bundle_rev);
                break;
            case 19:
                RemoteHost listeners_playpause = fragment.listener;
                // Case 19 sends only RemoteKey.PLAY, yet logs "zz_tap_play_pause" (17 characters).
                // This class sends no separate pause key.
                if (listeners_playpause != null) {
                    RemoteCommander.sendRemoteKey(listeners_playpause, RemoteKey.PLAY, false, 6);
                }
                String event_playpause = EventNameBuilder.truncate(40, 17, "zz_tap_play_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_playpause = new Bundle();
                m_2.h().a.logEvent(event_playpause, bundle_playpause);
                break;
            case 20:
                RemoteHost listeners_forward = fragment.listener;
                if (listeners_forward != null) {
                    RemoteCommander.sendRemoteKey(listeners_forward, RemoteKey.FWD, false, 6);
                }
                String event_forward = EventNameBuilder.truncate(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_forward = new Bundle();
                m_2.h().a.logEvent(event_forward, bundle_forward);
                break;
            case 21:
                RemoteHost listeners_volume_mute = fragment.listener;
                // Volume mute, down and up all use the true, 2 pair. Their event names are 18, 18
                // and 16 characters long, and the length arguments match.
                if (listeners_volume_mute != null) {
                    RemoteCommander.sendRemoteKey(listeners_volume_mute, RemoteKey.VOLUME_MUTE, true, 2);
                }
                String event_volume_mute = EventNameBuilder.truncate(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_volume_mute = new Bundle();
                m_2.h().a.logEvent(event_volume_mute, bundle_volume_mute);
                break;

            case 22:
                RemoteHost listeners_volume_down = fragment.listener;
                if (listeners_volume_down != null) {
                    RemoteCommander.sendRemoteKey(listeners_volume_down, RemoteKey.VOLUME_DOWN, true, 2);
                }
                String event_volume_down = EventNameBuilder.truncate(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_volume_down = new Bundle();
                m_2.h().a.logEvent(event_volume_down, bundle_volume_down);
                break;
            case 23:
                RemoteHost listeners_volume_up = fragment.listener;
                if (listeners_volume_up != null) {
                    RemoteCommander.sendRemoteKey(listeners_volume_up, RemoteKey.VOLUME_UP, true, 2);
                }
                String event_volume_up = EventNameBuilder.truncate(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_volume_up = new Bundle();
                m_2.h().a.logEvent(event_volume_up, bundle_volume_up);
                break;

            case 24:
                RemoteHost listeners_keyboard = fragment.listener;
                // KEYBOARD and VOICE are sent as plain RemoteKey presses with the same pair as the
                // volume keys. This class opens no local keyboard or voice screen for them.
                if (listeners_keyboard != null) {
                    RemoteCommander.sendRemoteKey(listeners_keyboard, RemoteKey.KEYBOARD, true, 2);
                }
                String event_keyboard = EventNameBuilder.truncate(40, 15, "zz_tap_keyboard", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_keyboard = new Bundle();
                m_2.h().a.logEvent(event_keyboard, bundle_keyboard);
                break;
            case 25:
                RemoteHost listeners_voice = fragment.listener;
                if (listeners_voice != null) {
                    RemoteCommander.sendRemoteKey(listeners_voice, RemoteKey.VOICE, true, 2);
                }
                String event_voice = EventNameBuilder.truncate(40, 12, "zz_tap_voice", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_voice = new Bundle();
                m_2.h().a.logEvent(event_voice, bundle_voice);
                break;
            // Cases 26 and 28 and the default branch launch by channel string through
            // MainActivity.launchChannel, not launchGarraliaApp. The same MainActivity cast applies.
            case 26:
                RemoteHost listeners_global_netflix = fragment.listener;
                // Channel identifiers here are string literals written into the code, not
                // constants from GarraliaRemote. Changing a target means editing the literal in
                // case 26, 28 or the default branch.
                if (listeners_global_netflix != null) {
                    ((MainActivity) listeners_global_netflix).launchChannel("12");
                }
                String eventName_global_netflix = EventNameBuilder.truncate(40, 14, "zz_tap_netflix", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_global_netflix = new Bundle();
                m_2.h().a.logEvent(eventName_global_netflix, bundle_global_netflix);
                break;
            case 27:
                RemoteHost listeners_global_home = fragment.listener;
                // HOME sits between the two channel launches but is sent through sendRemoteKey
                // with false and 6, like the navigation keys in cases 16 to 20.
                if (listeners_global_home != null) {
                    RemoteCommander.sendRemoteKey(listeners_global_home, RemoteKey.HOME, false, 6);
                }
                String event_global_home = EventNameBuilder.truncate(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_global_home = new Bundle();
                m_2.h().a.logEvent(event_global_home, bundle_global_home);
                break;
            case 28:
                RemoteHost listeners_global_youtube = fragment.listener;
                // Case 28 also passes its channel as a string to launchChannel. Only the non-null
                // check guards the cast to MainActivity.
                if (listeners_global_youtube != null) {
                    ((MainActivity) listeners_global_youtube).launchChannel("837");
                }
                String eventName_global_youtube = EventNameBuilder.truncate(40, 14, "zz_tap_youtube", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_global_youtube = new Bundle();
                m_2.h().a.logEvent(eventName_global_youtube, bundle_global_youtube);
                break;
            // The default branch serves index 29 and also catches any index outside 0 to 28. A
            // listener built with such an index launches this channel and logs "zz_tap_appletv",
            // instead of doing nothing.
            default:
                RemoteHost listeners_global_appletv = fragment.listener;
                if (listeners_global_appletv != null) {
                    ((MainActivity) listeners_global_appletv).launchChannel("551012");
                }

                String eventName_global_appletv = EventNameBuilder.truncate(40, 14, "zz_tap_appletv", 0, "this as java.lang.String…ing(startIndex, endIndex)");

                Bundle bundle_global_appletv = new Bundle();
                m_2.h().a.logEvent(eventName_global_appletv, bundle_global_appletv);
                break;
        }
    }
}
