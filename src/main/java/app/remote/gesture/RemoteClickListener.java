/*
 * Turns a tap on one remote-screen button into a command for the connected host, followed by an
 * analytics event. The constructor fixes actionIndex and onClick switches on it. Every branch
 * reads the fragment's listener at tap time and, if one is set, sends a key, a command number or
 * an app link, either through RemoteCommander or through a MainActivity cast. It then builds an
 * event name with EventNameBuilder and logs it with an empty Bundle. Because the send comes first,
 * a missing analytics instance still lets the command through and then throws out of onClick.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import app.sony.pairing.AppLinks;
import control.RemoteCommander;
import host.RemoteHost;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import keys.DpadKey;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles taps on the remote screen's buttons; actionIndex selects which button
 * this listener belongs to. Each tap sends its key and logs an analytics event.
 */
public final class RemoteClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 to 28 have their own cases; any other value,
     * negative ones included, falls to the default, which sends INFO. For example 8 sends LEFT,
     * while 29 or -1 sends INFO.
     */
    public final int actionIndex;
    /**
     * Supplies listener for every branch. It is read again on each tap, so a host attached
     * or detached after construction is seen on the next click.
     */
    public final RemoteFragment fragment;

    /**
     * Stores both arguments with no checks, so a bad index or null fragment shows up only when the
     * first tap runs onClick, not at construction.
     */
    public RemoteClickListener(RemoteFragment remoteFragment, int i) {
        this.actionIndex = i;
        this.fragment = remoteFragment;
    }

    /**
     * Runs on each tap. The View argument is never read; actionIndex alone decides what is sent
     * and which event is logged.
     */
    @Override
    public final void onClick(View view) {
        // Both fields are copied into locals once, so the whole tap works against one index and
        // one fragment reference.
        int action = this.actionIndex;
        RemoteFragment remoteFragment = this.fragment;
        // Every case ends in its own return, so no case falls through into the next. Each case
        // repeats the same four steps: check the fragment, send if a listener exists, build the
        // event name, log it.
        switch (action) {
            // Prime Video button: the only case that launches an app link instead of sending a key
            // or command.
            case 0: {
                int classInit = RemoteFragment.CLASS_INIT;
                // Runs before listener is read, so a null fragment stops the tap here,
                // before any key is sent.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                // Read fresh on each tap rather than cached here. A null listener skips only the
                // launch below; the event is still built and logged, so analytics counts taps even
                // with no host connected.
                RemoteHost callback = remoteFragment.listener;
                // The cast requires the listener to be a MainActivity; any other RemoteHost
                // implementation would throw ClassCastException here, before the event is logged.
                if (callback != null) {
                    ((MainActivity) callback).launchAppUri(AppLinks.PRIME_VIDEO);
                }
                // Built only after the send, so nothing in the naming or logging steps can stop
                // the link from launching.
                String eventName = EventNameBuilder.build(40, 17, "zz_tap_primevideo", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // The Bundle is left empty, so the event carries no parameters beyond its name.
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                // The analytics instance is fetched through m_2.h().a on every tap, so a value set
                // after this listener was created is picked up.
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                // If the analytics field was never set, Kotlin's
                // throwUninitializedPropertyAccessException throws out of onClick. The link has
                // already launched by then; only the logging is lost.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    // Not reached, because the call above throws. It lets Java treat
                    // firebaseAnalytics as non-null on the next line.
                    throw null;
                }
                // Logs the event; the return right after ends the tap so no other case body runs.
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Back button: sent through RemoteCommander.sendCommand with the number 3 rather than
            // as a DpadKey.
            case 1: {
                int classInit = RemoteFragment.CLASS_INIT;
                // As in case 0, a null fragment throws here, before the listener is read, so
                // neither the command nor the event happens.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // sendCommand takes the RemoteHost interface itself, so unlike case 0 this
                    // branch works with any listener implementation, not only MainActivity.
                    RemoteCommander.sendCommand(callback, 3);
                }
                // Logged whether or not a listener was present, so the event does not prove the
                // command reached a host.
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_back", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                // Same uninitialized-analytics rule as case 0: the back command has already gone
                // out when this throws.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Exit button: command number 4 through sendCommand, with its own exit event.
            case 2: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // Skipped when no listener is set; the exit event below is still logged.
                    RemoteCommander.sendCommand(callback, 4);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Does the same work as case 1, sending command 3 and logging the back event. Taps
            // from a listener built with 1 or 3 therefore look identical in analytics.
            case 3: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // Same call as case 1; changing the command for one of these two indexes means
                    // editing both cases.
                    RemoteCommander.sendCommand(callback, 3);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_back", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Does the same work as case 2, sending command 4 and logging the exit event, so both
            // indexes share one event name.
            case 4: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // Same call as case 2; keep the two in step when changing either.
                    RemoteCommander.sendCommand(callback, 4);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Up arrow: sent as command number 23 through sendCommand, not as a DpadKey like left
            // and right in cases 8 and 9.
            case 5: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // Sent only when a listener is attached at tap time.
                    RemoteCommander.sendCommand(callback, 23);
                }
                String eventName = EventNameBuilder.build(40, 9, "zz_tap_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Down arrow: like up, it goes through sendCommand, here with the number 24.
            case 6: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendCommand(callback, 24);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Power button: uses the MainActivity path like case 0, so the listener must be a
            // MainActivity or the cast throws.
            case 7: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                // Calls MainActivity.sendKey with the DpadKey and true. Mute, volume and channel
                // keys use the same two-argument form, while the arrows, media and digit keys use
                // RemoteCommander.sendKey.
                if (callback != null) {
                    ((MainActivity) callback).sendKey(DpadKey.POWER, true);
                }
                String eventName = EventNameBuilder.build(40, 16, "zz_tap_power_off", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Left arrow: the first of the cases that pass a DpadKey to RemoteCommander.sendKey,
            // which accepts any RemoteHost.
            case 8: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // The listener is passed as the RemoteHost it is declared as, so no cast can
                    // fail here.
                    RemoteCommander.sendKey(callback, DpadKey.LEFT);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Right arrow: same route as left, through RemoteCommander.sendKey.
            case 9: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.RIGHT);
                }
                String eventName = EventNameBuilder.build(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Enter button: sends DpadKey.ENTER through RemoteCommander.
            case 10: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.ENTER);
                }
                String eventName = EventNameBuilder.build(40, 12, "zz_tap_enter", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Play, pause, stop, fast-forward and rewind in this and the next four cases all
            // follow the RemoteCommander.sendKey route.
            case 11: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // No key is sent if the listener has been cleared; the play event is still
                    // logged below.
                    RemoteCommander.sendKey(callback, DpadKey.PLAY);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_play", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Pause button: sends DpadKey.PAUSE.
            case 12: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.PAUSE);
                }
                String eventName = EventNameBuilder.build(40, 12, "zz_tap_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Stop button: sends DpadKey.STOP.
            case 13: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.STOP);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_stop", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Fast-forward button: sends DpadKey.FASTFORWARD; its event name uses the word forward
            // rather than fastforward.
            case 14: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.FASTFORWARD);
                }
                String eventName = EventNameBuilder.build(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Rewind button: sends DpadKey.REWIND.
            case 15: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.REWIND);
                }
                String eventName = EventNameBuilder.build(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Mute button: goes through the MainActivity cast with true, like power and the volume
            // keys.
            case 16: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                // A listener that is not a MainActivity makes this cast throw, and then the mute
                // event is not logged.
                if (callback != null) {
                    ((MainActivity) callback).sendKey(DpadKey.MUTE, true);
                }
                String eventName = EventNameBuilder.build(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Volume down: MainActivity.sendKey with VOLDOWN and true.
            case 17: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    ((MainActivity) callback).sendKey(DpadKey.VOLDOWN, true);
                }
                String eventName = EventNameBuilder.build(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Home button: unlike the volume keys, home goes through RemoteCommander.sendKey and
            // needs no cast.
            case 18: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.HOME);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Volume up: MainActivity.sendKey with VOLUP and true.
            case 19: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    ((MainActivity) callback).sendKey(DpadKey.VOLUP, true);
                }
                String eventName = EventNameBuilder.build(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Channel down: MainActivity.sendKey with CHDOWN and true.
            case 20: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    ((MainActivity) callback).sendKey(DpadKey.CHDOWN, true);
                }
                String eventName = EventNameBuilder.build(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Channel up: MainActivity.sendKey with CHUP and true.
            case 21: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    ((MainActivity) callback).sendKey(DpadKey.CHUP, true);
                }
                String eventName = EventNameBuilder.build(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Sends DpadKey.CC through RemoteCommander and logs the event named in the call below.
            case 22: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.CC);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Source button: sends DpadKey.INPUT through RemoteCommander.
            case 23: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.INPUT);
                }
                String eventName = EventNameBuilder.build(40, 13, "zz_tap_source", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Digit keys start here. Indexes 24 to 28 map to KEY0 through KEY4; for example index
            // 26 sends KEY2. No other digit has a case in this switch.
            case 24: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // Each digit case differs only in the DpadKey and the event name; the send and
                    // logging steps match the other RemoteCommander cases.
                    RemoteCommander.sendKey(callback, DpadKey.KEY0);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key0", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Index 25 sends KEY1.
            case 25: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.KEY1);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key1", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Index 26 sends KEY2.
            case 26: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.KEY2);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key2", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Index 27 sends KEY3.
            case 27: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.KEY3);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key3", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Index 28 sends KEY4, the last digit with its own case.
            case 28: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    RemoteCommander.sendKey(callback, DpadKey.KEY4);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_key4", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
            // Catches index 29 and every value outside 0 to 28, including negatives. Each such
            // listener sends INFO and logs the info event, so a listener built with an unexpected
            // index still sends a key rather than doing nothing.
            default: {
                int classInit = RemoteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost callback = remoteFragment.listener;
                if (callback != null) {
                    // Sent only when a listener is attached, as in every other branch.
                    RemoteCommander.sendKey(callback, DpadKey.INFO);
                }
                String eventName = EventNameBuilder.build(40, 11, "zz_tap_info", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                // If analytics is missing, INFO has already been sent when this throws out of
                // onClick.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }
        }
    }
}
