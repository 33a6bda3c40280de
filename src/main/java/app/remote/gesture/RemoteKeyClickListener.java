/*
 * Turns a tap on a remote control button into an action on the connected TV, then records the tap
 * as a Firebase Analytics event. Each listener is built with a fixed index, and onClick switches
 * on that index. The index picks one of four actions: a key code for
 * RemoteCommander.sendKeyCommand, a button code for RemoteCommander.sendButtonCommand, an app to
 * launch, or a direct key press on MainActivity. The target is the RemoteFragment's listener
 * field, read fresh on every click, so a tap made before a host is attached still logs its event
 * but sends nothing. Every branch ends the same way: it builds the event name with
 * EventNameBuilder, logs it with an empty Bundle, and throws if the analytics instance is null.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import command.RemoteCommander;
import host.RemoteHost;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.SsApp;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import kotlin.jvm.internal.Intrinsics;
import samsung.remote.SamsungRemoteCommands;

/**
 * A single class serves every button of the remote: the index given at construction fixes which
 * branch of onClick runs for the life of the instance, so wiring a button comes down to choosing
 * its index.
 */
public final class RemoteKeyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 28 have their own cases, and any other
     * value, including negatives and 29 or more, falls to the default branch, which sends button
     * 10 and logs the blue key event.
     */
    public final int index;
    /**
     * Source of the RemoteHost at click time. It is stored as given and only checked inside
     * onClick, so passing null here fails on the first tap rather than at construction.
     */
    public final RemoteFragment fragment;

    /**
     * Stores both arguments without checks; the index is not range-checked, and out-of-range
     * values end up in the default branch of onClick.
     */
    public RemoteKeyClickListener(RemoteFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    /**
     * Performs the action first and logs afterwards. A logging failure therefore cannot undo a
     * command already handed to the host, while an exception thrown by a command helper stops the
     * event from being logged.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case works only on these two locals and ends with a return or a throw, so no
        // branch falls through into the next one.
        int index = this.index;
        RemoteFragment fragment = this.fragment;
        // Each index stands for one remote button: send its command, then log the tap event.
        switch (index) {
            // Number keys: cases 0 through 9 send key code index plus one, so the button with
            // index 3 sends key 4 and logs "zz_tap_key3". The event name carries the index, not
            // the key code.
            case 0:
                int i = RemoteFragment.CLASS_MARKER;
                // Throws, naming this$0, when the fragment given to the constructor was null. The
                // check runs before the host is read, so in that case nothing is sent and nothing
                // is logged.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The host is read on each tap rather than cached at construction, so a host
                // attached or replaced after the listener was created is picked up. When it is
                // null the command is skipped, but the event below is still logged.
                RemoteHost remoteHost = fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendKeyCommand(remoteHost, 1);
                }
                // In every call in this class the second argument equals the length of the event
                // name, here 11 for "zz_tap_key0", while 40, 0 and the trailing text stay the
                // same. Renaming an event means changing that number too to keep the pairing.
                String eventName2 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key0", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // The event carries no parameters; a new empty Bundle is created on each tap and
                // passed as is.
                Bundle bundle2 = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                // The analytics instance is looked up on every tap rather than held by the
                // listener, so it only has to be set before the first tap, not before the listener
                // is built.
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics != null) {
                    // Logging is the last step of the branch, and returning here ends the tap.
                    firebaseAnalytics.logEvent(eventName2, bundle2);
                    return;
                } else {
                    // Reached only when the analytics instance is still null. It raises Kotlin's
                    // UninitializedPropertyAccessException naming firebaseAnalytics, which escapes
                    // onClick after the command above has already been sent.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 1:
                int i2 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost2 = fragment.listener;
                if (remoteHost2 != null) {
                    // Index 1 sends key 2, following the index-plus-one rule of the digit cases.
                    RemoteCommander.sendKeyCommand(remoteHost2, 2);
                }
                String eventName3 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key1", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication application2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().a;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(eventName3, bundle3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 2:
                int i3 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost3 = fragment.listener;
                if (remoteHost3 != null) {
                    // Index 2 sends key 3 and logs "zz_tap_key2", again 11 characters long.
                    RemoteCommander.sendKeyCommand(remoteHost3, 3);
                }
                String eventName4 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key2", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication application3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().a;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(eventName4, bundle4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 3:
                int i4 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost4 = fragment.listener;
                if (remoteHost4 != null) {
                    RemoteCommander.sendKeyCommand(remoteHost4, 4);
                }
                String eventName5 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key3", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication application4 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().a;
                if (firebaseAnalytics4 != null) {
                    firebaseAnalytics4.logEvent(eventName5, bundle5);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 4:
                int i5 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost5 = fragment.listener;
                if (remoteHost5 != null) {
                    RemoteCommander.sendKeyCommand(remoteHost5, 5);
                }
                String eventName6 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key4", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication application5 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().a;
                if (firebaseAnalytics5 != null) {
                    firebaseAnalytics5.logEvent(eventName6, bundle6);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 5:
                int i6 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost6 = fragment.listener;
                if (remoteHost6 != null) {
                    // Index 5 sends key 6; the digit cases differ only in this number and in the
                    // digit at the end of the event name.
                    RemoteCommander.sendKeyCommand(remoteHost6, 6);
                }
                String eventName7 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key5", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication application6 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics6 = m_2.h().a;
                if (firebaseAnalytics6 != null) {
                    firebaseAnalytics6.logEvent(eventName7, bundle7);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 6:
                int i7 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost7 = fragment.listener;
                if (remoteHost7 != null) {
                    RemoteCommander.sendKeyCommand(remoteHost7, 7);
                }
                String eventName8 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key6", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication application7 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics7 = m_2.h().a;
                if (firebaseAnalytics7 != null) {
                    firebaseAnalytics7.logEvent(eventName8, bundle8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 7:
                int i8 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost8 = fragment.listener;
                if (remoteHost8 != null) {
                    RemoteCommander.sendKeyCommand(remoteHost8, 8);
                }
                String eventName9 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key7", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle9 = new Bundle();
                RemoteApplication application8 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics8 = m_2.h().a;
                if (firebaseAnalytics8 != null) {
                    firebaseAnalytics8.logEvent(eventName9, bundle9);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 8:
                int i9 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost9 = fragment.listener;
                if (remoteHost9 != null) {
                    RemoteCommander.sendKeyCommand(remoteHost9, 9);
                }
                String eventName10 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key8", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle10 = new Bundle();
                RemoteApplication application9 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics9 = m_2.h().a;
                if (firebaseAnalytics9 != null) {
                    firebaseAnalytics9.logEvent(eventName10, bundle10);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 9:
                int i10 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost10 = fragment.listener;
                if (remoteHost10 != null) {
                    // The last digit case sends 10, which keeps the index-plus-one rule up to
                    // index 9.
                    RemoteCommander.sendKeyCommand(remoteHost10, 10);
                }
                String eventName11 = EventNameBuilder.buildEventName(40, 11, "zz_tap_key9", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle11 = new Bundle();
                RemoteApplication application10 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics10 = m_2.h().a;
                if (firebaseAnalytics10 != null) {
                    firebaseAnalytics10.logEvent(eventName11, bundle11);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 10:
                int i11 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost11 = fragment.listener;
                if (remoteHost11 != null) {
                    // Case 10 leaves the numeric run: its key code 18 has no arithmetic link to
                    // the index, so from here on each code must be read from its own case rather
                    // than computed.
                    RemoteCommander.sendKeyCommand(remoteHost11, 18);
                }
                String eventName12 = EventNameBuilder.buildEventName(40, 11, "zz_tap_info", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle12 = new Bundle();
                RemoteApplication application11 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics11 = m_2.h().a;
                if (firebaseAnalytics11 != null) {
                    firebaseAnalytics11.logEvent(eventName12, bundle12);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 11:
                int i12 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost12 = fragment.listener;
                if (remoteHost12 != null) {
                    RemoteCommander.sendKeyCommand(remoteHost12, 31);
                }
                // The second argument is 14 because "zz_tap_ttx_mix" has 14 characters.
                String eventName13 = EventNameBuilder.buildEventName(40, 14, "zz_tap_ttx_mix", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle13 = new Bundle();
                RemoteApplication application12 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics12 = m_2.h().a;
                if (firebaseAnalytics12 != null) {
                    firebaseAnalytics12.logEvent(eventName13, bundle13);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 12:
                int i13 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost13 = fragment.listener;
                if (remoteHost13 != null) {
                    // Sends key 32, and the event "zz_tap_prech" is 12 characters long, hence the
                    // 12.
                    RemoteCommander.sendKeyCommand(remoteHost13, 32);
                }
                String eventName14 = EventNameBuilder.buildEventName(40, 12, "zz_tap_prech", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle14 = new Bundle();
                RemoteApplication application13 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics13 = m_2.h().a;
                if (firebaseAnalytics13 != null) {
                    firebaseAnalytics13.logEvent(eventName14, bundle14);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 13:
                int i14 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost14 = fragment.listener;
                // Cases 13 to 15 send no key code; they pass a predefined SsApp from
                // SamsungRemoteCommands to MainActivity.launchSsApp. The host is cast to
                // MainActivity, so these branches throw ClassCastException for any other
                // RemoteHost implementation. The null check only guards against a missing host.
                if (remoteHost14 != null) {
                    SsApp ssApp = SamsungRemoteCommands.netflixApp;
                    ((MainActivity) remoteHost14).launchSsApp(ssApp);
                }
                // "zz_tap_netflix" is 14 characters, matching the second argument.
                String eventName15 = EventNameBuilder.buildEventName(40, 14, "zz_tap_netflix", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle15 = new Bundle();
                RemoteApplication application14 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics14 = m_2.h().a;
                if (firebaseAnalytics14 != null) {
                    firebaseAnalytics14.logEvent(eventName15, bundle15);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 14:
                int i15 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost15 = fragment.listener;
                if (remoteHost15 != null) {
                    // Same launch path as the case above, with the YouTube entry from
                    // SamsungRemoteCommands.
                    SsApp ssApp2 = SamsungRemoteCommands.youtubeApp;
                    ((MainActivity) remoteHost15).launchSsApp(ssApp2);
                }
                String eventName16 = EventNameBuilder.buildEventName(40, 14, "zz_tap_youtube", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle16 = new Bundle();
                RemoteApplication application15 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics15 = m_2.h().a;
                if (firebaseAnalytics15 != null) {
                    firebaseAnalytics15.logEvent(eventName16, bundle16);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 15:
                int i16 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost16 = fragment.listener;
                if (remoteHost16 != null) {
                    // Same launch path with the Apple TV entry; its event name "zz_tap_appletv" is
                    // also 14 characters.
                    SsApp ssApp3 = SamsungRemoteCommands.appleTvApp;
                    ((MainActivity) remoteHost16).launchSsApp(ssApp3);
                }
                String eventName17 = EventNameBuilder.buildEventName(40, 14, "zz_tap_appletv", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle17 = new Bundle();
                RemoteApplication application16 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics16 = m_2.h().a;
                if (firebaseAnalytics16 != null) {
                    firebaseAnalytics16.logEvent(eventName17, bundle17);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 16:
                int i17 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost17 = fragment.listener;
                if (remoteHost17 != null) {
                    // Case 16 sends key 19 and logs "zz_tap_return". Case 18 below does exactly
                    // the same, so two indices map to one action and one event name, and analytics
                    // cannot tell the two buttons apart.
                    RemoteCommander.sendKeyCommand(remoteHost17, 19);
                }
                String eventName18 = EventNameBuilder.buildEventName(40, 13, "zz_tap_return", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle18 = new Bundle();
                RemoteApplication application17 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics17 = m_2.h().a;
                if (firebaseAnalytics17 != null) {
                    firebaseAnalytics17.logEvent(eventName18, bundle18);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 17:
                int i18 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost18 = fragment.listener;
                if (remoteHost18 != null) {
                    // Case 17 sends key 20 and logs "zz_tap_exit", 11 characters. Case 19 below
                    // repeats it exactly.
                    RemoteCommander.sendKeyCommand(remoteHost18, 20);
                }
                String eventName19 = EventNameBuilder.buildEventName(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle19 = new Bundle();
                RemoteApplication application18 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics18 = m_2.h().a;
                if (firebaseAnalytics18 != null) {
                    firebaseAnalytics18.logEvent(eventName19, bundle19);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 18:
                int i19 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost19 = fragment.listener;
                if (remoteHost19 != null) {
                    // Identical in command and event to case 16.
                    RemoteCommander.sendKeyCommand(remoteHost19, 19);
                }
                String eventName20 = EventNameBuilder.buildEventName(40, 13, "zz_tap_return", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle20 = new Bundle();
                RemoteApplication application19 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics19 = m_2.h().a;
                if (firebaseAnalytics19 != null) {
                    firebaseAnalytics19.logEvent(eventName20, bundle20);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 19:
                int i20 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost20 = fragment.listener;
                if (remoteHost20 != null) {
                    // Identical in command and event to case 17.
                    RemoteCommander.sendKeyCommand(remoteHost20, 20);
                }
                String eventName21 = EventNameBuilder.buildEventName(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle21 = new Bundle();
                RemoteApplication application20 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics20 = m_2.h().a;
                if (firebaseAnalytics20 != null) {
                    firebaseAnalytics20.logEvent(eventName21, bundle21);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 20:
                int i21 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost21 = fragment.listener;
                if (remoteHost21 != null) {
                    // Up sends key 21 and logs "zz_tap_up", whose 9 characters give the second
                    // argument.
                    RemoteCommander.sendKeyCommand(remoteHost21, 21);
                }
                String eventName22 = EventNameBuilder.buildEventName(40, 9, "zz_tap_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle22 = new Bundle();
                RemoteApplication application21 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics21 = m_2.h().a;
                if (firebaseAnalytics21 != null) {
                    firebaseAnalytics21.logEvent(eventName22, bundle22);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 21:
                int i22 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost22 = fragment.listener;
                if (remoteHost22 != null) {
                    // Down sends key 22, the code after up; its event name "zz_tap_down" is 11
                    // characters.
                    RemoteCommander.sendKeyCommand(remoteHost22, 22);
                }
                String eventName23 = EventNameBuilder.buildEventName(40, 11, "zz_tap_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle23 = new Bundle();
                RemoteApplication application22 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics22 = m_2.h().a;
                if (firebaseAnalytics22 != null) {
                    firebaseAnalytics22.logEvent(eventName23, bundle23);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Power off uses neither command helper. It calls sendKeyCode(1, true) directly on
            // MainActivity, so the same cast rule as the app launch cases applies.
            case 22:
                int i23 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost23 = fragment.listener;
                // The values 1 and true go straight to MainActivity.sendKeyPress. This path is
                // separate from sendKeyCommand, which case 0 also calls with 1, so changing one
                // call leaves the other untouched.
                if (remoteHost23 != null) {
                    ((MainActivity) remoteHost23).sendKeyPress(1, true);
                }
                // "zz_tap_power_off" is 16 characters, the longest name here, hence the 16.
                String eventName24 = EventNameBuilder.buildEventName(40, 16, "zz_tap_power_off", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle24 = new Bundle();
                RemoteApplication application23 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics23 = m_2.h().a;
                if (firebaseAnalytics23 != null) {
                    firebaseAnalytics23.logEvent(eventName24, bundle24);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 23:
                int i24 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost24 = fragment.listener;
                if (remoteHost24 != null) {
                    // From case 23 on, commands go through sendButtonCommand instead of
                    // sendKeyCommand. Left sends button 26 while right, the next case, sends 25,
                    // so button codes do not rise with the index.
                    RemoteCommander.sendButtonCommand(remoteHost24, 26);
                }
                String eventName25 = EventNameBuilder.buildEventName(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle25 = new Bundle();
                RemoteApplication application24 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics24 = m_2.h().a;
                if (firebaseAnalytics24 != null) {
                    firebaseAnalytics24.logEvent(eventName25, bundle25);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 24:
                int i25 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost25 = fragment.listener;
                if (remoteHost25 != null) {
                    // Right sends button 25, one below the code used for left.
                    RemoteCommander.sendButtonCommand(remoteHost25, 25);
                }
                String eventName26 = EventNameBuilder.buildEventName(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle26 = new Bundle();
                RemoteApplication application25 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics25 = m_2.h().a;
                if (firebaseAnalytics25 != null) {
                    firebaseAnalytics25.logEvent(eventName26, bundle26);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 25:
                int i26 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost26 = fragment.listener;
                if (remoteHost26 != null) {
                    // Enter sends button 27; its event name "zz_tap_enter" is 12 characters.
                    RemoteCommander.sendButtonCommand(remoteHost26, 27);
                }
                String eventName27 = EventNameBuilder.buildEventName(40, 12, "zz_tap_enter", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle27 = new Bundle();
                RemoteApplication application26 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics26 = m_2.h().a;
                if (firebaseAnalytics26 != null) {
                    firebaseAnalytics26.logEvent(eventName27, bundle27);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 26:
                int i27 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost27 = fragment.listener;
                if (remoteHost27 != null) {
                    // The colour keys send button codes 7, 8, 9 and 10 for red, green, yellow and
                    // blue, across cases 26 to 28 and the default. These numbers also appear as
                    // key codes in the digit cases, but go to a different helper.
                    RemoteCommander.sendButtonCommand(remoteHost27, 7);
                }
                // "zz_tap_red" has 10 characters, hence the 10.
                String eventName28 = EventNameBuilder.buildEventName(40, 10, "zz_tap_red", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle28 = new Bundle();
                RemoteApplication application27 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics27 = m_2.h().a;
                if (firebaseAnalytics27 != null) {
                    firebaseAnalytics27.logEvent(eventName28, bundle28);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 27:
                int i28 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost28 = fragment.listener;
                if (remoteHost28 != null) {
                    // Green sends button 8; "zz_tap_green" is 12 characters.
                    RemoteCommander.sendButtonCommand(remoteHost28, 8);
                }
                String eventName29 = EventNameBuilder.buildEventName(40, 12, "zz_tap_green", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle29 = new Bundle();
                RemoteApplication application28 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics28 = m_2.h().a;
                if (firebaseAnalytics28 != null) {
                    firebaseAnalytics28.logEvent(eventName29, bundle29);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 28:
                int i29 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost29 = fragment.listener;
                if (remoteHost29 != null) {
                    // Yellow sends button 9; "zz_tap_yellow" is 13 characters.
                    RemoteCommander.sendButtonCommand(remoteHost29, 9);
                }
                String eventName30 = EventNameBuilder.buildEventName(40, 13, "zz_tap_yellow", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle30 = new Bundle();
                RemoteApplication application29 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics29 = m_2.h().a;
                if (firebaseAnalytics29 != null) {
                    firebaseAnalytics29.logEvent(eventName30, bundle30);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            default:
                // The default branch covers blue and every index outside 0 to 28. A listener built
                // with a wrong index therefore acts as the blue key and logs "zz_tap_blue" instead
                // of failing.
                int i30 = RemoteFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost30 = fragment.listener;
                if (remoteHost30 != null) {
                    // Blue sends button 10, the last code in the colour run that starts at 7 for
                    // red.
                    RemoteCommander.sendButtonCommand(remoteHost30, 10);
                }
                String eventName31 = EventNameBuilder.buildEventName(40, 11, "zz_tap_blue", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle31 = new Bundle();
                RemoteApplication application30 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics30 = m_2.h().a;
                // As in every branch, a tap with no host attached still reaches this point and
                // logs the event.
                if (firebaseAnalytics30 != null) {
                    firebaseAnalytics30.logEvent(eventName31, bundle31);
                    return;
                } else {
                    // If analytics is still null, the exception escapes onClick after button 10
                    // has already been sent.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
