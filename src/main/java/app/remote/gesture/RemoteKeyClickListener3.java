/*
 * Turns a tap on one of the remote screen's buttons into a command for the connected TV and, for
 * every button except the first, an analytics event. Each instance is bound at construction to a
 * fragment and a fixed position. onClick switches on that position, reads the fragment's current
 * host, and sends the matching command by one of these routes: MainActivity.handleKeyAction with a
 * numeric code, MainActivity.openApp with a package name taken from FireTvRemoteManager,
 * MainActivity.sendKeyCode with an Anymote key code, or RemoteCommander.sendKey or sendHomeKey.
 * The case then builds an event name with EventNameBuilder and logs it with an empty Bundle
 * through the FirebaseAnalytics instance held by the RemoteApplication singleton. When the
 * fragment has no host the command is skipped, but the logging step still runs.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.anymote.RemoteProto;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import app.pairing.ui.FireTvRemoteManager;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import remote.KeyAction2;
import control.RemoteCommander;
import host.RemoteHost;
import kotlin.jvm.internal.Intrinsics;

// Click handler for the remote screen's buttons; position selects which button was tapped.
public final class RemoteKeyClickListener3 implements View.OnClickListener {
    /**
     * Stores the owning fragment and the button position without checking either. A null fragment
     * only fails later, inside onClick, and a position outside 0 to 28 falls to the default
     * (Source) case. The position cannot change after construction, so each button needs its own
     * listener instance.
     */
    public RemoteKeyClickListener3(RemoteFragment fragment, int index) {
        this.fragment = fragment;
        this.position = index;
    }

    /**
     * Runs on each click. The View argument is never read, so the outcome depends only on
     * position, on the fragment's host at click time, and on the application's analytics field.
     * Every case ends by returning or throwing inside its own block, so no case falls through into
     * the next.
     */
    @Override
    public final void onClick(View v) {
        // Every handleKeyAction call below passes this same action value; the openApp, sendKeyCode
        // and RemoteCommander routes do not take it.
        KeyAction2 action = KeyAction2.KEY_DOWN_UP;
        // Positions 0 to 28 have explicit cases. Any other value, including negative ones, runs
        // the default block, so a mis-numbered button still sends the guide key rather than doing
        // nothing.
        switch (this.position) {
            // Position 0 passes handleKeyAction code 5. Unlike every other position, it returns
            // straight after the command and logs no analytics event.
            case 0: {
                int tag = RemoteFragment.initMarker;
                // Fails fast with a Kotlin null-check exception if the fragment reference is null.
                // This happens before the host is read, and the same guard opens every case below.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The host is read from the fragment on every click rather than cached in this
                // listener, so the result reflects whatever the fragment holds at that moment. A
                // null host means no command is sent.
                RemoteHost listener = this.fragment.listener;
                // The cast inside requires the host to be a MainActivity; any other RemoteHost
                // implementation would raise ClassCastException here. The code 5 is passed
                // unchanged, together with KEY_DOWN_UP.
                if (listener != null) {
                    ((MainActivity) listener).handleKeyAction(5, action);
                }
                return;
            }
            // Position 1 passes handleKeyAction code 7, then logs its event. If the host is null,
            // the event is still logged even though no key was sent.
            case 1: { // Select
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    ((MainActivity) listener).handleKeyAction(7, action);
                }
                // In every case the second argument to buildEventName equals the length of the
                // event-name literal: "zz_tap_select" has 13 characters and is passed 13. If a
                // name is edited, the number must be changed with it. The first argument 40, the
                // fourth argument 0 and the final string are identical in all cases.
                String eventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_select", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // A fresh, empty Bundle is created for each event, so the logged event carries its
                // name and no parameters.
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                // RemoteApplication.instance must already be set when a button is tapped; if it is
                // null, this field access throws NullPointerException after the key has already
                // been sent.
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                // The command was sent before this check, so a missing analytics instance never
                // blocks the key itself. It does, however, make onClick end with an exception
                // instead of a normal return.
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                // Throws Kotlin's UninitializedPropertyAccessException naming firebaseAnalytics.
                // The throw on the following line is never reached; it ends the block so that
                // control cannot run into the next case.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 2 passes handleKeyAction code 2 and logs zz_tap_back. That name has 11
            // characters, which matches the 11 passed with it.
            case 2: { // Back
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                // The same MainActivity cast applies as in position 0; only the numeric code
                // differs between the handleKeyAction cases.
                if (listener != null) {
                    ((MainActivity) listener).handleKeyAction(2, action);
                }
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_back", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 3 passes handleKeyAction code 9. It is one of two menu buttons; position 28
            // sends KEYCODE_MENU through RemoteCommander instead.
            case 3: { // Menu
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    ((MainActivity) listener).handleKeyAction(9, action);
                }
                // Position 28 logs the same name, zz_tap_menu, so analytics cannot tell the two
                // menu buttons apart, even though they reach the TV by different routes.
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 4 passes handleKeyAction code 10, a single combined play/pause button.
            // Separate Play and Pause keys are positions 16 and 17.
            case 4: { // Play / Pause
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    ((MainActivity) listener).handleKeyAction(10, action);
                }
                // zz_tap_play_pause is 7 characters of prefix plus 10 characters of suffix, giving
                // the 17 passed here.
                String eventName = EventNameBuilder.buildEventName(40, 17, "zz_tap_play_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Positions 5 to 7 launch an app on the TV by package name instead of sending a key.
            case 5: { // Netflix
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // The package name is read from a static field on FireTvRemoteManager, and
                    // only when a host exists. openApp goes through the same MainActivity cast as
                    // handleKeyAction.
                    String app = FireTvRemoteManager.netflixPackage;
                    ((MainActivity) listener).openApp(app);
                }
                // zz_tap_netflix has 14 characters, so 14 is passed.
                String eventName = EventNameBuilder.buildEventName(40, 14, "zz_tap_netflix", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 6 follows the same openApp route as position 5, with a different package
            // field.
            case 6: { // YouTube
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Whatever FireTvRemoteManager.youtubePackage holds at click time is the
                    // package that is opened; this class keeps no copy of it.
                    String app = FireTvRemoteManager.youtubePackage;
                    ((MainActivity) listener).openApp(app);
                }
                String eventName = EventNameBuilder.buildEventName(40, 14, "zz_tap_youtube", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 7 also uses openApp, and logs zz_tap_prime_video.
            case 7: { // Prime Video
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // The package comes from FireTvRemoteManager.firebatPackage; that field alone
                    // decides which app this button opens.
                    String app = FireTvRemoteManager.firebatPackage;
                    ((MainActivity) listener).openApp(app);
                }
                // zz_tap_prime_video is 7 plus 11 characters, giving the 18 passed.
                String eventName = EventNameBuilder.buildEventName(40, 18, "zz_tap_prime_video", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 8 sends a power key through MainActivity.sendKeyCode rather than
            // handleKeyAction.
            case 8: { // Power Off
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // KEYCODE_POWER is an Anymote key code passed with the flag true. Like every
                    // sendKeyCode call here, it requires the host to be a MainActivity.
                    RemoteProto.RemoteKeyCode code = RemoteProto.RemoteKeyCode.KEYCODE_POWER;
                    ((MainActivity) listener).sendKeyCode(code, true);
                }
                // zz_tap_power_off has 16 characters, matching the second argument.
                String eventName = EventNameBuilder.buildEventName(40, 16, "zz_tap_power_off", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 9 begins the run of positions, 9 to 23 and 28 and the default, that send
            // keys through RemoteCommander.
            case 9: { // Left Arrow
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // RemoteCommander.sendKey receives the host as a plain RemoteHost, so this
                    // route has no MainActivity cast, unlike the handleKeyAction, openApp and
                    // sendKeyCode cases.
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_DPAD_LEFT);
                }
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 10 mirrors position 9, using KEYCODE_DPAD_RIGHT and the event zz_tap_right
            // (12 characters).
            case 10: { // Right Arrow
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_DPAD_RIGHT);
                }
                String eventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 11 sends KEYCODE_ENTER through RemoteCommander. This is separate from the
            // Select button at position 1, which uses handleKeyAction code 7.
            case 11: { // Enter
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_ENTER);
                }
                // zz_tap_enter has 12 characters; 12 is passed.
                String eventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_enter", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Positions 12 to 15 send the four coloured programme keys, each through
            // RemoteCommander.sendKey with its own KEYCODE_PROG_ value.
            case 12: { // Red
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_PROG_RED);
                }
                // zz_tap_red is the shortest name here, at 10 characters, and is passed 10.
                String eventName = EventNameBuilder.buildEventName(40, 10, "zz_tap_red", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Green follows the same pattern, with KEYCODE_PROG_GREEN and the 12-character
            // zz_tap_green.
            case 13: { // Green
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_PROG_GREEN);
                }
                String eventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_green", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Yellow uses KEYCODE_PROG_YELLOW and the 13-character zz_tap_yellow.
            case 14: { // Yellow
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_PROG_YELLOW);
                }
                String eventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_yellow", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Blue uses KEYCODE_PROG_BLUE and the 11-character zz_tap_blue.
            case 15: { // Blue
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_PROG_BLUE);
                }
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_blue", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Positions 16 to 18 send separate media keys (play, pause, stop) through
            // RemoteCommander, unlike the combined toggle at position 4.
            case 16: { // Play
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_PLAY);
                }
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_play", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Pause sends KEYCODE_MEDIA_PAUSE and logs zz_tap_pause, which has 12 characters.
            case 17: { // Pause
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_PAUSE);
                }
                String eventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Stop sends KEYCODE_MEDIA_STOP and logs the 11-character zz_tap_stop.
            case 18: { // Stop
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_STOP);
                }
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_stop", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 19 is the only case that uses RemoteCommander.sendHomeKey instead of
            // sendKey.
            case 19: { // Home
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // KEYCODE_HOME is still passed explicitly, even though the method used is
                    // specific to home.
                    RemoteCommander.sendHomeKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_HOME);
                }
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Positions 20 to 22 send the fast-forward, rewind and record media keys through
            // RemoteCommander.
            case 20: { // Forward
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_FAST_FORWARD);
                }
                // zz_tap_forward has 14 characters; 14 is passed.
                String eventName = EventNameBuilder.buildEventName(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Rewind sends KEYCODE_MEDIA_REWIND and logs the 13-character zz_tap_rewind.
            case 21: { // Rewind
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_REWIND);
                }
                String eventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Record sends KEYCODE_MEDIA_RECORD and logs zz_tap_record, also 13 characters.
            case 22: { // Record
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_RECORD);
                }
                String eventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_record", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 23 sends mute through RemoteCommander.sendKey, while volume down and volume
            // up at positions 24 and 25 use MainActivity.sendKeyCode.
            case 23: { // Mute
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MUTE);
                }
                // Although mute takes a different route, its event name shares the zz_tap_volume_
                // prefix with the two volume buttons; at 18 characters it is passed 18.
                String eventName = EventNameBuilder.buildEventName(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Positions 24 to 27 (volume and channel) use the same route as Power: sendKeyCode
            // with the flag true.
            case 24: { // Volume Down
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // This route needs the host to be a MainActivity; with any other RemoteHost,
                    // these four buttons would fail at the cast, whereas mute would not.
                    RemoteProto.RemoteKeyCode code = RemoteProto.RemoteKeyCode.KEYCODE_VOLUME_DOWN;
                    ((MainActivity) listener).sendKeyCode(code, true);
                }
                String eventName = EventNameBuilder.buildEventName(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Volume up uses KEYCODE_VOLUME_UP; zz_tap_volume_up has 16 characters.
            case 25: { // Volume Up
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteProto.RemoteKeyCode code = RemoteProto.RemoteKeyCode.KEYCODE_VOLUME_UP;
                    ((MainActivity) listener).sendKeyCode(code, true);
                }
                String eventName = EventNameBuilder.buildEventName(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Channel down uses KEYCODE_CHANNEL_DOWN; its event name zz_tap_ch_down has 14
            // characters.
            case 26: { // Channel Down
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteProto.RemoteKeyCode code = RemoteProto.RemoteKeyCode.KEYCODE_CHANNEL_DOWN;
                    ((MainActivity) listener).sendKeyCode(code, true);
                }
                String eventName = EventNameBuilder.buildEventName(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Channel up uses KEYCODE_CHANNEL_UP and logs the 12-character zz_tap_ch_up.
            case 27: { // Channel Up
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteProto.RemoteKeyCode code = RemoteProto.RemoteKeyCode.KEYCODE_CHANNEL_UP;
                    ((MainActivity) listener).sendKeyCode(code, true);
                }
                String eventName = EventNameBuilder.buildEventName(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Position 28 is the second menu button. It sends KEYCODE_MENU without a MainActivity
            // cast and logs the same name as position 3.
            case 28: { // Menu
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_MENU);
                }
                String eventName = EventNameBuilder.buildEventName(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Covers every position not listed above. It sends KEYCODE_GUIDE but logs
            // zz_tap_source, so the key sent and the event name differ.
            default: { // Source (Guide)
                int tag = RemoteFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost listener = this.fragment.listener;
                if (listener != null) {
                    // Guide is sent through RemoteCommander.sendKey, so this fallback works with
                    // any RemoteHost, not only a MainActivity.
                    RemoteCommander.sendKey(listener, RemoteProto.RemoteKeyCode.KEYCODE_GUIDE);
                }
                // zz_tap_source has 13 characters, matching the 13 passed.
                String eventName = EventNameBuilder.buildEventName(40, 13, "zz_tap_source", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                RemoteApplication companion = RemoteApplication.instance;
                FirebaseAnalytics analytics = companion.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
    }

    /**
     * Chooses the case that onClick runs. It is set once, in the constructor, and values outside 0
     * to 28 select the default case.
     */
    public final int position;
    /**
     * Provides the host on every click. The reference is null-checked only when onClick runs,
     * never in the constructor.
     */
    public final RemoteFragment fragment;
}
