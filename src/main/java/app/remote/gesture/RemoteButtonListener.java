/*
 * Turns a tap on one remote-control button into an action on the connected host plus an analytics
 * event. The index fixed at construction selects one switch case. That case reads the fragment's
 * listener and, if a host is present, sends it a numeric command through RemoteCommander, a key
 * press through MainActivity, or an app link through MainActivity. It then builds a tap event name
 * with EventNameBuilder and logs it, with an empty Bundle, to the FirebaseAnalytics instance read
 * through m_2.h(). Nothing is kept between clicks: the host and the analytics instance are read
 * again on every click.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import app.sony.pairing.AppLinks;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import control.RemoteCommander;
import host.RemoteHost;
import kotlin.jvm.internal.Intrinsics;

/**
 * One final class serves every button, and the only per-button state is the index, so a button's
 * behaviour is changed by editing its case in onClick.
 */
public final class RemoteButtonListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. Values 0 to 28 each have their own case. Index 29 and
     * every other value, negative ones included, land in default and open the YouTube link, so an
     * index outside the intended range still does something rather than failing.
     */
    public final int buttonIndex;

    /**
     * Only the reference is kept, and its listener field is read on every click. The host used is
     * therefore whatever the fragment holds at tap time, including a host attached after this
     * listener was built.
     */
    public final RemoteFragment fragment;

    /**
     * Stores both values without checks. A null fragment is accepted here and rejected only by
     * checkNotNullParameter on the first click, and any int is accepted as the index.
     */
    public RemoteButtonListener(RemoteFragment fragment, int i) {
        this.buttonIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int buttonIndex = this.buttonIndex;
        RemoteFragment fragment = this.fragment;
        // Each case sends its remote key to the host, then logs a tap event.
        // The static field reads keep the class initialization of RemoteFragment and RemoteApplication.
        switch (buttonIndex) {
            // Index 0 sends command 35 and logs zz_tap_play. The command and the event name are
            // paired only by sitting in the same case, so changing one leaves the other as it was.
            case 0:
                int i = RemoteFragment.initMarker;

                // Rejects a null fragment up front, so a listener built with null fails here
                // before any command goes out or any event is logged.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The listener is null while no host is attached. In that case the send is skipped
                // silently, but the tap event below is still logged, so taps are counted even when
                // no command was sent.
                RemoteHost remoteHost27 = fragment.listener;
                if (remoteHost27 != null) {
                    RemoteCommander.sendCommand(remoteHost27, 35);
                }
                // In every case the second argument equals the length of the event-name literal:
                // zz_tap_play has 11 characters and 11 is passed, zz_tap_pause has 12 and 12 is
                // passed. Any renamed event should keep the same pairing that every case here
                // follows.
                String eventName = EventNameBuilder
                        .build(40, 11, "zz_tap_play", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // The event carries no parameters, so only its name tells one button from another
                // in the logged data.
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                // Fetched on each click rather than cached in a field, so logging starts working
                // as soon as the instance becomes non-null, even if that happens after this
                // listener was created.
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics != null) {
                    // Returning here ends onClick for this case. Without it, execution would fall
                    // into case 1 and send a second command.
                    firebaseAnalytics.logEvent(eventName, bundle);
                    return;
                }
                // Reached only while the analytics instance is still null. It throws
                // UninitializedPropertyAccessException, and because the command above has already
                // been sent, the click both acts on the host and ends in an exception.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                // Never executes, since the call above always throws. It lets Java see that this
                // case cannot fall through into the next one.
                throw null;
            // Index 1 sends command 36 and logs zz_tap_pause, whose 12 characters match the 12
            // passed to EventNameBuilder.
            case 1:
                int i2 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost26 = fragment.listener;
                if (remoteHost26 != null) {
                    RemoteCommander.sendCommand(remoteHost26, 36);
                }
                String eventName2 = EventNameBuilder
                        .build(40, 12, "zz_tap_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication application2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().a;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(eventName2, bundle2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 2 sends command 37 and logs zz_tap_stop (11 characters, 11 passed). Play,
            // pause and stop use the consecutive commands 35, 36 and 37 in index order.
            case 2:
                int i3 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost25 = fragment.listener;
                if (remoteHost25 != null) {
                    RemoteCommander.sendCommand(remoteHost25, 37);
                }
                String eventName3 = EventNameBuilder
                        .build(40, 11, "zz_tap_stop", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication application3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().a;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(eventName3, bundle3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 3 sends command 2 with zz_tap_home. This breaks the run of commands in the
            // thirties, so a button's index gives no hint of its code.
            case 3:
                int i4 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost24 = fragment.listener;
                if (remoteHost24 != null) {
                    RemoteCommander.sendCommand(remoteHost24, 2);
                }
                String eventName4 = EventNameBuilder
                        .build(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication application4 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().a;
                if (firebaseAnalytics4 != null) {
                    firebaseAnalytics4.logEvent(eventName4, bundle4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 4 sends command 38 and logs zz_tap_forward (14 characters, 14 passed),
            // continuing the 35 to 37 run of the playback buttons after the home case.
            case 4:
                int i5 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost23 = fragment.listener;
                if (remoteHost23 != null) {
                    RemoteCommander.sendCommand(remoteHost23, 38);
                }
                String eventName5 = EventNameBuilder
                        .build(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication application5 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().a;
                if (firebaseAnalytics5 != null) {
                    firebaseAnalytics5.logEvent(eventName5, bundle5);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 5 sends command 39 with zz_tap_rewind, whose 13 characters match the 13
            // passed.
            case 5:
                int i6 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost22 = fragment.listener;
                if (remoteHost22 != null) {
                    RemoteCommander.sendCommand(remoteHost22, 39);
                }
                String eventName6 = EventNameBuilder
                        .build(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication application6 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics6 = m_2.h().a;
                if (firebaseAnalytics6 != null) {
                    firebaseAnalytics6.logEvent(eventName6, bundle6);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 6 sends command 40 with zz_tap_record. The playback buttons at indices 0 to 2
            // and 4 to 6 thus cover commands 35 to 40 without gaps.
            case 6:
                int i7 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost21 = fragment.listener;
                if (remoteHost21 != null) {
                    RemoteCommander.sendCommand(remoteHost21, 40);
                }
                String eventName7 = EventNameBuilder
                        .build(40, 13, "zz_tap_record", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication application7 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics7 = m_2.h().a;
                if (firebaseAnalytics7 != null) {
                    firebaseAnalytics7.logEvent(eventName7, bundle7);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 7 goes through sendKeyPress instead of RemoteCommander, passing key 30 and
            // true. Its event name zz_tap_volume_mute is 18 characters, and 18 is passed.
            case 7:
                int i8 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost20 = fragment.listener;
                // This case and the next four cast the host to MainActivity. A RemoteHost of any
                // other class throws ClassCastException here, after the null check has already
                // passed.
                if (remoteHost20 != null) {
                    ((MainActivity) remoteHost20).sendKeyPress(30, true);
                }
                String eventName8 = EventNameBuilder
                        .build(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication application8 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics8 = m_2.h().a;
                if (firebaseAnalytics8 != null) {
                    firebaseAnalytics8.logEvent(eventName8, bundle8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 8 sends key 29 with zz_tap_volume_down (18 characters). The volume codes fall
            // as the index rises: mute is 30, down is 29 and up is 28.
            case 8:
                int i9 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost19 = fragment.listener;
                if (remoteHost19 != null) {
                    ((MainActivity) remoteHost19).sendKeyPress(29, true);
                }
                String eventName9 = EventNameBuilder
                        .build(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle9 = new Bundle();
                RemoteApplication application9 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics9 = m_2.h().a;
                if (firebaseAnalytics9 != null) {
                    firebaseAnalytics9.logEvent(eventName9, bundle9);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 9 sends key 28 with zz_tap_volume_up. Its literal is 16 characters, two fewer
            // than the mute and down names, and 16 is passed.
            case 9:
                int i10 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost18 = fragment.listener;
                if (remoteHost18 != null) {
                    ((MainActivity) remoteHost18).sendKeyPress(28, true);
                }
                String eventName10 = EventNameBuilder
                        .build(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle10 = new Bundle();
                RemoteApplication application10 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics10 = m_2.h().a;
                if (firebaseAnalytics10 != null) {
                    firebaseAnalytics10.logEvent(eventName10, bundle10);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 10 sends key 32 for zz_tap_ch_down, while index 11 sends 31 for channel up.
            // The two channel codes are not in index order, so check each case rather than
            // assuming a sequence.
            case 10:
                int i11 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost17 = fragment.listener;
                if (remoteHost17 != null) {
                    ((MainActivity) remoteHost17).sendKeyPress(32, true);
                }
                String eventName11 = EventNameBuilder
                        .build(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle11 = new Bundle();
                RemoteApplication application11 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics11 = m_2.h().a;
                if (firebaseAnalytics11 != null) {
                    firebaseAnalytics11.logEvent(eventName11, bundle11);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 11 is the last sendKeyPress case: key 31 with zz_tap_ch_up, 12 characters with
            // 12 passed. After this, cases go back to RemoteCommander or app links.
            case 11:
                int i12 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost16 = fragment.listener;
                if (remoteHost16 != null) {
                    ((MainActivity) remoteHost16).sendKeyPress(31, true);
                }
                String eventName12 = EventNameBuilder
                        .build(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle12 = new Bundle();
                RemoteApplication application12 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics12 = m_2.h().a;
                if (firebaseAnalytics12 != null) {
                    firebaseAnalytics12.logEvent(eventName12, bundle12);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 12 sends command 33 with zz_tap_audio, and index 13 sends 34. Together they
            // fill the two codes just below the play command 35.
            case 12:
                int i13 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost15 = fragment.listener;
                if (remoteHost15 != null) {
                    RemoteCommander.sendCommand(remoteHost15, 33);
                }
                String eventName13 = EventNameBuilder
                        .build(40, 12, "zz_tap_audio", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle13 = new Bundle();
                RemoteApplication application13 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics13 = m_2.h().a;
                if (firebaseAnalytics13 != null) {
                    firebaseAnalytics13.logEvent(eventName13, bundle13);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 13 sends command 34 with zz_tap_input, 12 characters with 12 passed.
            case 13:
                int i14 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost14 = fragment.listener;
                if (remoteHost14 != null) {
                    RemoteCommander.sendCommand(remoteHost14, 34);
                }
                String eventName14 = EventNameBuilder
                        .build(40, 12, "zz_tap_input", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle14 = new Bundle();
                RemoteApplication application14 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics14 = m_2.h().a;
                if (firebaseAnalytics14 != null) {
                    firebaseAnalytics14.logEvent(eventName14, bundle14);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 14 sends command 5 with zz_tap_help. Like home (2) and options (6), it uses a
            // low code outside the digit and playback ranges.
            case 14:
                int i15 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost13 = fragment.listener;
                if (remoteHost13 != null) {
                    RemoteCommander.sendCommand(remoteHost13, 5);
                }
                String eventName15 = EventNameBuilder
                        .build(40, 11, "zz_tap_help", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle15 = new Bundle();
                RemoteApplication application15 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics15 = m_2.h().a;
                if (firebaseAnalytics15 != null) {
                    firebaseAnalytics15.logEvent(eventName15, bundle15);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Indices 15 to 24 are the digit keys. For key1 to key9 the command equals the digit
            // plus 10 (key4 at index 19 sends 14), but key0 at index 15 sends 20, so no single
            // formula gives every digit code.
            case 15:
                int i16 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost12 = fragment.listener;
                if (remoteHost12 != null) {
                    RemoteCommander.sendCommand(remoteHost12, 20);
                }
                String eventName16 = EventNameBuilder
                        .build(40, 11, "zz_tap_key0", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle16 = new Bundle();
                RemoteApplication application16 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics16 = m_2.h().a;
                if (firebaseAnalytics16 != null) {
                    firebaseAnalytics16.logEvent(eventName16, bundle16);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 16 is key1 with command 11. For key1 to key9 the index is the digit plus 15,
            // and key0 comes first at index 15.
            case 16:
                int i17 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost11 = fragment.listener;
                if (remoteHost11 != null) {
                    RemoteCommander.sendCommand(remoteHost11, 11);
                }
                String eventName17 = EventNameBuilder
                        .build(40, 11, "zz_tap_key1", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle17 = new Bundle();
                RemoteApplication application17 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics17 = m_2.h().a;
                if (firebaseAnalytics17 != null) {
                    firebaseAnalytics17.logEvent(eventName17, bundle17);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 17 is key2 with command 12. Every digit event name is 11 characters long, and
            // each passes 11.
            case 17:
                int i18 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost10 = fragment.listener;
                if (remoteHost10 != null) {
                    RemoteCommander.sendCommand(remoteHost10, 12);
                }
                String eventName18 = EventNameBuilder
                        .build(40, 11, "zz_tap_key2", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle18 = new Bundle();
                RemoteApplication application18 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics18 = m_2.h().a;
                if (firebaseAnalytics18 != null) {
                    firebaseAnalytics18.logEvent(eventName18, bundle18);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            case 18:
                int i19 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost9 = fragment.listener;
                if (remoteHost9 != null) {
                    RemoteCommander.sendCommand(remoteHost9, 13);
                }
                String eventName19 = EventNameBuilder
                        .build(40, 11, "zz_tap_key3", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle19 = new Bundle();
                RemoteApplication application19 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics19 = m_2.h().a;
                if (firebaseAnalytics19 != null) {
                    firebaseAnalytics19.logEvent(eventName19, bundle19);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 19 is key4 with command 14, the example traced above: 4 plus 10 gives 14.
            case 19:
                int i20 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost8 = fragment.listener;
                if (remoteHost8 != null) {
                    RemoteCommander.sendCommand(remoteHost8, 14);
                }
                String eventName20 = EventNameBuilder
                        .build(40, 11, "zz_tap_key4", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle20 = new Bundle();
                RemoteApplication application20 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics20 = m_2.h().a;
                if (firebaseAnalytics20 != null) {
                    firebaseAnalytics20.logEvent(eventName20, bundle20);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            case 20:
                int i21 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost7 = fragment.listener;
                if (remoteHost7 != null) {
                    RemoteCommander.sendCommand(remoteHost7, 15);
                }
                String eventName21 = EventNameBuilder
                        .build(40, 11, "zz_tap_key5", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle21 = new Bundle();
                RemoteApplication application21 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics21 = m_2.h().a;
                if (firebaseAnalytics21 != null) {
                    firebaseAnalytics21.logEvent(eventName21, bundle21);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            case 21:
                int i22 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost6 = fragment.listener;
                if (remoteHost6 != null) {
                    RemoteCommander.sendCommand(remoteHost6, 16);
                }
                String eventName22 = EventNameBuilder
                        .build(40, 11, "zz_tap_key6", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle22 = new Bundle();
                RemoteApplication application22 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics22 = m_2.h().a;
                if (firebaseAnalytics22 != null) {
                    firebaseAnalytics22.logEvent(eventName22, bundle22);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            case 22:
                int i23 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost5 = fragment.listener;
                if (remoteHost5 != null) {
                    RemoteCommander.sendCommand(remoteHost5, 17);
                }
                String eventName23 = EventNameBuilder
                        .build(40, 11, "zz_tap_key7", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle23 = new Bundle();
                RemoteApplication application23 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics23 = m_2.h().a;
                if (firebaseAnalytics23 != null) {
                    firebaseAnalytics23.logEvent(eventName23, bundle23);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 23 is key8 with command 18.
            case 23:
                int i24 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost4 = fragment.listener;
                if (remoteHost4 != null) {
                    RemoteCommander.sendCommand(remoteHost4, 18);
                }
                String eventName24 = EventNameBuilder
                        .build(40, 11, "zz_tap_key8", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle24 = new Bundle();
                RemoteApplication application24 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics24 = m_2.h().a;
                if (firebaseAnalytics24 != null) {
                    firebaseAnalytics24.logEvent(eventName24, bundle24);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 24 is key9 with command 19, the last digit. The next code after it, 20, is the
            // one used by key0 at index 15.
            case 24:
                int i25 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost3 = fragment.listener;
                if (remoteHost3 != null) {
                    RemoteCommander.sendCommand(remoteHost3, 19);
                }
                String eventName25 = EventNameBuilder
                        .build(40, 11, "zz_tap_key9", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle25 = new Bundle();
                RemoteApplication application25 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics25 = m_2.h().a;
                if (firebaseAnalytics25 != null) {
                    firebaseAnalytics25.logEvent(eventName25, bundle25);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 25 sends command 6 with zz_tap_options, 14 characters with 14 passed.
            case 25:
                int i26 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost2 = fragment.listener;
                if (remoteHost2 != null) {
                    RemoteCommander.sendCommand(remoteHost2, 6);
                }
                String eventName26 = EventNameBuilder
                        .build(40, 14, "zz_tap_options", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle26 = new Bundle();
                RemoteApplication application26 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics26 = m_2.h().a;
                if (firebaseAnalytics26 != null) {
                    firebaseAnalytics26.logEvent(eventName26, bundle26);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 26 sends command 21 with zz_tap_dot. At 10 characters, this event name is
            // longer only than zz_tap_cc.
            case 26:
                int i27 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost1 = fragment.listener;
                if (remoteHost1 != null) {
                    RemoteCommander.sendCommand(remoteHost1, 21);
                }
                String eventName27 = EventNameBuilder
                        .build(40, 10, "zz_tap_dot", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle27 = new Bundle();
                RemoteApplication application27 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics27 = m_2.h().a;
                if (firebaseAnalytics27 != null) {
                    firebaseAnalytics27.logEvent(eventName27, bundle27);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 27 sends command 22 with zz_tap_cc, 9 characters with 9 passed. Dot and cc
            // take the two codes that follow key0's 20.
            case 27:
                int i28 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteHost = fragment.listener;
                if (remoteHost != null) {
                    RemoteCommander.sendCommand(remoteHost, 22);
                }
                String eventName28 = EventNameBuilder
                        .build(40, 9, "zz_tap_cc", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle28 = new Bundle();
                RemoteApplication application28 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics28 = m_2.h().a;
                if (firebaseAnalytics28 != null) {
                    firebaseAnalytics28.logEvent(eventName28, bundle28);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Index 28 opens a link instead of sending a key. The link is read from the static
            // AppLinks.netflixUrl at click time, so a later change to that field affects later
            // clicks.
            case 28:
                int i29 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost host = fragment.listener;
                // As with the volume and channel cases, this cast needs the host to be a
                // MainActivity; any other RemoteHost throws ClassCastException before the link is
                // launched.
                if (host != null) {
                    String netflixUrl = AppLinks.netflixUrl;
                    ((MainActivity) host).launchAppUri(netflixUrl);
                }
                // zz_tap_netflix is 14 characters, and 14 is passed.
                String eventName29 = EventNameBuilder
                        .build(40, 14, "zz_tap_netflix", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle29 = new Bundle();
                RemoteApplication application29 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics29 = m_2.h().a;
                if (firebaseAnalytics29 != null) {
                    firebaseAnalytics29.logEvent(eventName29, bundle29);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            // Catches index 29 and any value without a case of its own. An unexpected index
            // therefore opens the YouTube link and logs zz_tap_youtube instead of being ignored.
            default:
                int i30 = RemoteFragment.initMarker;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost host2 = fragment.listener;
                // The host must be a MainActivity for the launch; the YouTube link is read from
                // AppLinks.youtubeUrl on each click.
                if (host2 != null) {
                    String youtubeUrl = AppLinks.youtubeUrl;
                    ((MainActivity) host2).launchAppUri(youtubeUrl);
                }
                // zz_tap_youtube is 14 characters, and 14 is passed, matching the netflix case
                // above.
                String eventName30 = EventNameBuilder
                        .build(40, 14, "zz_tap_youtube", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle30 = new Bundle();
                RemoteApplication application30 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics30 = m_2.h().a;
                if (firebaseAnalytics30 != null) {
                    firebaseAnalytics30.logEvent(eventName30, bundle30);
                    return;
                }
                // As in the other cases, a null analytics instance throws here after the app
                // launch has already been requested from the host.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
        }
    }
}
