/*
 * Handles taps on the remote-control screen's buttons. One instance is built per button with a
 * fixed integer id, and onClick switches on that id to pick one command to send through the
 * fragment's RemoteHost listener and one analytics event name to log. The command goes out by one
 * of four routes: launching the app named by RemoteCommandSender.appleTvAppName,
 * RemoteCommander.sendKeyEvent, RemoteCommander.sendKeyCode, or MainActivity.sendKeyCommand with a
 * true flag. The send is skipped when the fragment has no listener, but the analytics event is
 * logged either way. Logging uses the FirebaseAnalytics instance held by AnalyticsProvider's
 * singleton, and a click throws if that instance has not been set.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.AnalyticsProvider;
import solmenia.app.tvremote.application.RemoteApplication;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.remote.control.RemoteCommandSender;
import app.notification.EventNameBuilder;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import remote.RemoteCommander;
import host.RemoteHost;
import kotlin.jvm.internal.Intrinsics;

/**
 * The only state is two final fields set once in the constructor, so an instance fires the same
 * branch on every tap; giving one instance to several buttons would make them all act as that one
 * id.
 */
public final class RemoteButtonClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Ids 0 to 28 each have their own case, and any other value,
     * negatives included, reaches default, which sends key code 17 and logs zz_tap_tools rather
     * than failing.
     */
    public final int buttonId;
    /**
     * Only its listener field is used, and onClick reads it on every tap instead of caching it
     * here, so a listener attached or cleared after construction takes effect on the next click.
     */
    public final RemoteFragment remoteFragment;

    /**
     * Arguments come fragment first and id second, and the id is not range-checked, so a wrong int
     * at a call site silently binds the button to another command or to the default branch.
     */
    public RemoteButtonClickListener2(RemoteFragment remoteFragment, int i8) {
        this.buttonId = i8;
        this.remoteFragment = remoteFragment;
    }

    /**
     * The view argument is ignored, so the outcome depends only on buttonId. Every branch runs the
     * same steps in the same order: null-check the fragment, send a command if a listener exists,
     * build the event name, then log it with an empty Bundle and return at once, so no case falls
     * through into the next.
     */
    @Override
    public final void onClick(View view) {
        int i8 = this.buttonId;
        RemoteFragment remoteFragment = this.remoteFragment;
        // Dispatch example: buttonId 9 jumps to case 9, sends key code 23 through sendKeyCode and
        // logs zz_tap_right; buttonId 40 matches no case and runs default.
        switch (i8) {
            case 0:
                // Throws if the fragment reference is null, before any command is sent or event
                // logged; every branch starts with this same check.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                // The listener is re-read from the fragment here rather than taken from a field of
                // this class, so its current value at tap time is what counts.
                RemoteHost remoteHost = remoteFragment.listener;
                // A null listener skips only the send; the event below is still logged, so a tap
                // with no host is counted even though nothing reaches the device. The cast inside
                // requires the host to be a MainActivity; any other RemoteHost implementation
                // makes this line throw ClassCastException.
                if (remoteHost != null) {
                    // The package to launch is read from a static field of RemoteCommandSender
                    // instead of a literal, so changing that field changes what this button opens.
                    String packageName = RemoteCommandSender.appleTvAppName;
                    ((MainActivity) remoteHost).launchApp(packageName);
                }
                // In every branch the second argument equals the character count of the event
                // literal, here 14 for zz_tap_appletv (7 for zz_tap_ plus 7 for appletv); changing
                // a label without updating the number breaks that pattern.
                String eventName = EventNameBuilder.buildEventName(40, 14, "zz_tap_appletv", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // A fresh, empty Bundle is made per tap, so events carry only their name and no
                // parameters.
                Bundle params = new Bundle();
                // The analytics instance is fetched from the singleton on each click rather than
                // held by this class, so it must be initialized before the first tap, not merely
                // before construction.
                FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.getInstance().firebaseAnalytics;
                // A null instance ends the click with Kotlin's uninitialized-property exception;
                // the command above has already gone out by then, so the device reacts but the tap
                // is not logged.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // Logging is the last step, after the send, so a failure in the send call stops
                // the event from being recorded.
                firebaseAnalytics.logEvent(eventName, params);
                return;
            // Sends key event 18, the same call as case 3; ids 1 and 3 differ only in the logged
            // name, zz_tap_back versus zz_tap_return.
            case 1:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost2 = remoteFragment.listener;
                if (remoteHost2 != null) {
                    // Unlike case 0 and cases 7 and 22 to 26, this route passes the host to a
                    // static helper with no cast, so any RemoteHost implementation works here.
                    RemoteCommander.sendKeyEvent(remoteHost2, 18);
                }
                // 11 is the length of zz_tap_back, matching the pattern of the other calls.
                String eventName2 = EventNameBuilder.buildEventName(40, 11, "zz_tap_back", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsProvider.getInstance().firebaseAnalytics;
                // Same guard as in case 0: a missing analytics instance throws after the key event
                // has been sent.
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent(eventName2, params2);
                return;
            // Sends key event 19 and logs zz_tap_exit, exactly what case 4 does, so ids 2 and 4
            // produce identical effects.
            case 2:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost3 = remoteFragment.listener;
                if (remoteHost3 != null) {
                    RemoteCommander.sendKeyEvent(remoteHost3, 19);
                }
                // 11 is the length of zz_tap_exit.
                String eventName3 = EventNameBuilder.buildEventName(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params3 = new Bundle();
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent(eventName3, params3);
                return;
            // Same key event 18 as case 1, logged under a different name.
            case 3:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost4 = remoteFragment.listener;
                if (remoteHost4 != null) {
                    RemoteCommander.sendKeyEvent(remoteHost4, 18);
                }
                // 13 is the length of zz_tap_return.
                String eventName4 = EventNameBuilder.buildEventName(40, 13, "zz_tap_return", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params4 = new Bundle();
                FirebaseAnalytics firebaseAnalytics4 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics4.logEvent(eventName4, params4);
                return;
            // Identical to case 2 in both the key event and the event name, so editing one without
            // the other makes the two buttons diverge.
            case 4:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost5 = remoteFragment.listener;
                if (remoteHost5 != null) {
                    RemoteCommander.sendKeyEvent(remoteHost5, 19);
                }
                String eventName5 = EventNameBuilder.buildEventName(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params5 = new Bundle();
                FirebaseAnalytics firebaseAnalytics5 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics5.logEvent(eventName5, params5);
                return;
            // Up and down (cases 5 and 6) go through sendKeyEvent with 20 and 21, while left,
            // right and enter (cases 8 to 10) go through sendKeyCode with 24, 23 and 25; when
            // moving a button between routes, change the helper and its number together.
            case 5:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost6 = remoteFragment.listener;
                if (remoteHost6 != null) {
                    RemoteCommander.sendKeyEvent(remoteHost6, 20);
                }
                // 9 is the length of zz_tap_up, the shortest label here.
                String eventName6 = EventNameBuilder.buildEventName(40, 9, "zz_tap_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params6 = new Bundle();
                FirebaseAnalytics firebaseAnalytics6 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics6.logEvent(eventName6, params6);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost7 = remoteFragment.listener;
                if (remoteHost7 != null) {
                    // Down sends key event 21, one above up's 20.
                    RemoteCommander.sendKeyEvent(remoteHost7, 21);
                }
                String eventName7 = EventNameBuilder.buildEventName(40, 11, "zz_tap_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params7 = new Bundle();
                FirebaseAnalytics firebaseAnalytics7 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics7.logEvent(eventName7, params7);
                return;
            // Power off uses MainActivity.sendKeyCommand with 12 and true, the same route as the
            // volume and channel buttons in cases 22 to 26.
            case 7:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost8 = remoteFragment.listener;
                // The host is cast to MainActivity inside this block, so a non-MainActivity
                // listener throws here instead of being skipped.
                if (remoteHost8 != null) {
                    ((MainActivity) remoteHost8).sendKeyCommand(12, true);
                }
                // 16 is the length of zz_tap_power_off.
                String eventName8 = EventNameBuilder.buildEventName(40, 16, "zz_tap_power_off", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params8 = new Bundle();
                FirebaseAnalytics firebaseAnalytics8 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics8.logEvent(eventName8, params8);
                return;
            // Left sends key code 24 through sendKeyCode; right in case 9 sends 23, so the codes
            // do not follow the button order.
            case 8:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost9 = remoteFragment.listener;
                if (remoteHost9 != null) {
                    RemoteCommander.sendKeyCode(remoteHost9, 24);
                }
                // 11 is the length of zz_tap_left.
                String eventName9 = EventNameBuilder.buildEventName(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params9 = new Bundle();
                FirebaseAnalytics firebaseAnalytics9 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics9.logEvent(eventName9, params9);
                return;
            // Right sends key code 23 and logs zz_tap_right, whose length gives the 12 below.
            case 9:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost10 = remoteFragment.listener;
                if (remoteHost10 != null) {
                    RemoteCommander.sendKeyCode(remoteHost10, 23);
                }
                String eventName10 = EventNameBuilder.buildEventName(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params10 = new Bundle();
                FirebaseAnalytics firebaseAnalytics10 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics10.logEvent(eventName10, params10);
                return;
            // Enter sends key code 25 through the same sendKeyCode helper as left and right.
            case 10:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost11 = remoteFragment.listener;
                if (remoteHost11 != null) {
                    RemoteCommander.sendKeyCode(remoteHost11, 25);
                }
                String eventName11 = EventNameBuilder.buildEventName(40, 12, "zz_tap_enter", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params11 = new Bundle();
                FirebaseAnalytics firebaseAnalytics11 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics11.logEvent(eventName11, params11);
                return;
            // The four color buttons (cases 11 to 14) send consecutive key codes 13, 14, 15 and 16
            // in the order red, green, yellow, blue.
            case 11:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost12 = remoteFragment.listener;
                if (remoteHost12 != null) {
                    RemoteCommander.sendKeyCode(remoteHost12, 13);
                }
                // 10 is the length of zz_tap_red.
                String eventName12 = EventNameBuilder.buildEventName(40, 10, "zz_tap_red", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params12 = new Bundle();
                FirebaseAnalytics firebaseAnalytics12 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics12.logEvent(eventName12, params12);
                return;
            // Green sends key code 14, next after red's 13.
            case 12:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost13 = remoteFragment.listener;
                if (remoteHost13 != null) {
                    RemoteCommander.sendKeyCode(remoteHost13, 14);
                }
                String eventName13 = EventNameBuilder.buildEventName(40, 12, "zz_tap_green", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params13 = new Bundle();
                FirebaseAnalytics firebaseAnalytics13 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics13.logEvent(eventName13, params13);
                return;
            // Yellow sends key code 15; its label has 13 characters, hence the 13 below.
            case 13:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost14 = remoteFragment.listener;
                if (remoteHost14 != null) {
                    RemoteCommander.sendKeyCode(remoteHost14, 15);
                }
                String eventName14 = EventNameBuilder.buildEventName(40, 13, "zz_tap_yellow", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params14 = new Bundle();
                FirebaseAnalytics firebaseAnalytics14 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics14.logEvent(eventName14, params14);
                return;
            // Blue sends key code 16, closing the run of color codes.
            case 14:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost15 = remoteFragment.listener;
                if (remoteHost15 != null) {
                    RemoteCommander.sendKeyCode(remoteHost15, 16);
                }
                String eventName15 = EventNameBuilder.buildEventName(40, 11, "zz_tap_blue", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params15 = new Bundle();
                FirebaseAnalytics firebaseAnalytics15 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics15.logEvent(eventName15, params15);
                return;
            // Media buttons send 35 to 40 in the order play, pause, stop, forward, rewind, record,
            // with home in case 18 sending 11 in the middle of the run.
            case 15:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost16 = remoteFragment.listener;
                if (remoteHost16 != null) {
                    RemoteCommander.sendKeyCode(remoteHost16, 35);
                }
                String eventName16 = EventNameBuilder.buildEventName(40, 11, "zz_tap_play", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params16 = new Bundle();
                FirebaseAnalytics firebaseAnalytics16 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics16.logEvent(eventName16, params16);
                return;
            // Pause sends key code 36, one above play.
            case 16:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost17 = remoteFragment.listener;
                if (remoteHost17 != null) {
                    RemoteCommander.sendKeyCode(remoteHost17, 36);
                }
                String eventName17 = EventNameBuilder.buildEventName(40, 12, "zz_tap_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params17 = new Bundle();
                FirebaseAnalytics firebaseAnalytics17 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics17.logEvent(eventName17, params17);
                return;
            // Stop sends key code 37 and logs zz_tap_stop, length 11.
            case 17:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost18 = remoteFragment.listener;
                if (remoteHost18 != null) {
                    RemoteCommander.sendKeyCode(remoteHost18, 37);
                }
                String eventName18 = EventNameBuilder.buildEventName(40, 11, "zz_tap_stop", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params18 = new Bundle();
                FirebaseAnalytics firebaseAnalytics18 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics18.logEvent(eventName18, params18);
                return;
            // Home sends key code 11 through sendKeyCode, breaking the run of media codes around
            // it.
            case 18:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost19 = remoteFragment.listener;
                if (remoteHost19 != null) {
                    RemoteCommander.sendKeyCode(remoteHost19, 11);
                }
                String eventName19 = EventNameBuilder.buildEventName(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params19 = new Bundle();
                FirebaseAnalytics firebaseAnalytics19 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics19.logEvent(eventName19, params19);
                return;
            // Forward sends key code 38; zz_tap_forward is 14 characters, matching the 14 below.
            case 19:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost20 = remoteFragment.listener;
                if (remoteHost20 != null) {
                    RemoteCommander.sendKeyCode(remoteHost20, 38);
                }
                String eventName20 = EventNameBuilder.buildEventName(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params20 = new Bundle();
                FirebaseAnalytics firebaseAnalytics20 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics20.logEvent(eventName20, params20);
                return;
            // Rewind sends key code 39 and logs zz_tap_rewind, length 13.
            case 20:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost21 = remoteFragment.listener;
                if (remoteHost21 != null) {
                    RemoteCommander.sendKeyCode(remoteHost21, 39);
                }
                String eventName21 = EventNameBuilder.buildEventName(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params21 = new Bundle();
                FirebaseAnalytics firebaseAnalytics21 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics21.logEvent(eventName21, params21);
                return;
            // Record sends key code 40, the last of the media run.
            case 21:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost22 = remoteFragment.listener;
                if (remoteHost22 != null) {
                    RemoteCommander.sendKeyCode(remoteHost22, 40);
                }
                String eventName22 = EventNameBuilder.buildEventName(40, 13, "zz_tap_record", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params22 = new Bundle();
                FirebaseAnalytics firebaseAnalytics22 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics22.logEvent(eventName22, params22);
                return;
            // Mute uses sendKeyCommand with 28 and true; volume down and up in the next two cases
            // use 27 and 26, so the three volume buttons take descending numbers.
            case 22:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost23 = remoteFragment.listener;
                // As in case 7, the host must be a MainActivity for the cast inside this block.
                if (remoteHost23 != null) {
                    ((MainActivity) remoteHost23).sendKeyCommand(28, true);
                }
                // 18 is the length of zz_tap_volume_mute, the longest label here.
                String eventName23 = EventNameBuilder.buildEventName(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params23 = new Bundle();
                FirebaseAnalytics firebaseAnalytics23 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics23.logEvent(eventName23, params23);
                return;
            // Volume down sends command 27 and logs zz_tap_volume_down, also 18 characters long.
            case 23:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost24 = remoteFragment.listener;
                if (remoteHost24 != null) {
                    ((MainActivity) remoteHost24).sendKeyCommand(27, true);
                }
                String eventName24 = EventNameBuilder.buildEventName(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params24 = new Bundle();
                FirebaseAnalytics firebaseAnalytics24 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics24.logEvent(eventName24, params24);
                return;
            // Volume up sends command 26 through the same cast and helper as mute and volume down.
            case 24:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost25 = remoteFragment.listener;
                if (remoteHost25 != null) {
                    ((MainActivity) remoteHost25).sendKeyCommand(26, true);
                }
                String eventName25 = EventNameBuilder.buildEventName(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params25 = new Bundle();
                FirebaseAnalytics firebaseAnalytics25 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics25.logEvent(eventName25, params25);
                return;
            // Channel down sends command 30 and channel up in case 26 sends 29, both through
            // MainActivity.sendKeyCommand with true.
            case 25:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost26 = remoteFragment.listener;
                if (remoteHost26 != null) {
                    ((MainActivity) remoteHost26).sendKeyCommand(30, true);
                }
                // 14 is the length of zz_tap_ch_down.
                String eventName26 = EventNameBuilder.buildEventName(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params26 = new Bundle();
                FirebaseAnalytics firebaseAnalytics26 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics26.logEvent(eventName26, params26);
                return;
            // Channel up is the last branch that casts to MainActivity; every later branch uses
            // the static sendKeyCode helper.
            case 26:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost27 = remoteFragment.listener;
                if (remoteHost27 != null) {
                    ((MainActivity) remoteHost27).sendKeyCommand(29, true);
                }
                String eventName27 = EventNameBuilder.buildEventName(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params27 = new Bundle();
                FirebaseAnalytics firebaseAnalytics27 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics27.logEvent(eventName27, params27);
                return;
            // Menu sends key code 33 and source in case 28 sends 34, back on the sendKeyCode
            // route.
            case 27:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost28 = remoteFragment.listener;
                if (remoteHost28 != null) {
                    RemoteCommander.sendKeyCode(remoteHost28, 33);
                }
                String eventName28 = EventNameBuilder.buildEventName(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params28 = new Bundle();
                FirebaseAnalytics firebaseAnalytics28 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics28.logEvent(eventName28, params28);
                return;
            // Source is the highest explicit id; any larger id goes to default.
            case 28:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost29 = remoteFragment.listener;
                if (remoteHost29 != null) {
                    RemoteCommander.sendKeyCode(remoteHost29, 34);
                }
                String eventName29 = EventNameBuilder.buildEventName(40, 13, "zz_tap_source", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params29 = new Bundle();
                FirebaseAnalytics firebaseAnalytics29 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics29.logEvent(eventName29, params29);
                return;
            // Catches every id not listed above, so an out-of-range id still sends key code 17 and
            // logs zz_tap_tools instead of doing nothing.
            default:
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteHost remoteHost30 = remoteFragment.listener;
                if (remoteHost30 != null) {
                    // Uses sendKeyCode like the media and color buttons, so no MainActivity cast
                    // is needed.
                    RemoteCommander.sendKeyCode(remoteHost30, 17);
                }
                // 12 is the length of zz_tap_tools.
                String eventName30 = EventNameBuilder.buildEventName(40, 12, "zz_tap_tools", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle params30 = new Bundle();
                FirebaseAnalytics firebaseAnalytics30 = AnalyticsProvider.getInstance().firebaseAnalytics;
                // As in every branch, a missing analytics instance throws here after the key code
                // has already been sent.
                if (firebaseAnalytics30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // The final return ends the switch; no code runs after any branch.
                firebaseAnalytics30.logEvent(eventName30, params30);
                return;
        }
    }
}
