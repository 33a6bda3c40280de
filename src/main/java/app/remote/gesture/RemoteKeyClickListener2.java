/*
 * Turns a tap on a remote button into a key sent to the connected host, followed by an analytics
 * event, with the constructor's action index choosing the button. Each branch reads the fragment's
 * listener and sends its key only when a host is attached. It then logs a "zz_tap_..." event with
 * an empty Bundle through the shared FirebaseAnalytics instance. The input branch alone keeps
 * state: it advances the view model's pendingType through its inputSources list and dispatches
 * through MainActivity rather than RemoteCommander.
 */
package app.remote.gesture;

import com.bumptech.glide.manager.AnalyticsProvider;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import java.util.List;

import keys.RemoteKey;
import app.viewmodel.RemoteControlViewModel;
import control.RemoteCommander;
import host.RemoteHost;
import app.notification.EventNameBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per button: actions 0 to 6 select power off, input, up, down, left, right and
 * select, and any other value falls through to instant replay.
 */
public final class RemoteKeyClickListener2 implements View.OnClickListener {
    public final RemoteFragment fragment;
    /**
     * Fixed at construction and read on every click to pick the branch, so two buttons need two
     * instances.
     */
    public final int action;

    public RemoteKeyClickListener2(RemoteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = RemoteFragment.classInitTrigger;
                // Fails fast if fragment is null, before any key is sent or any event is logged.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener = fragment.listener;;
                // A null listener means no host is attached, so the key is skipped, but the tap is
                // still logged below.
                if (remoteListener != null) {
                    // Power off is the only key sent here with true and 2; the direction, select
                    // and replay keys all pass false and 6.
                    RemoteCommander.sendKey(remoteListener, RemoteKey.POWER_OFF, true, 2);
                }
                // The second argument equals the event name's length, 16 for "zz_tap_power_off",
                // and every branch keeps that pairing, so renaming an event means changing both
                // values.
                String sb2 = EventNameBuilder.truncate(40, 16, "zz_tap_power_off", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.getInstance().firebaseAnalytics;
                // If analytics was never set up, the click throws here, but only after the key has
                // been sent, so the command still reaches the host.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // The Bundle is empty, so the event carries only its name.
                firebaseAnalytics.logEvent(sb2, bundle);
                return;
            case 1:
                int i2 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener2 = fragment.listener;

                if (remoteListener2 != null) {

                    // Advance to the next input source, wrapping back to the first
                    RemoteControlViewModel viewModel = fragment.getViewModel();
                    // pendingType is incremented in place before the bounds check, so the field
                    // briefly holds an index one past the end until the wrapped value is written
                    // back below.
                    int nextType = ++viewModel.pendingType;
                    List inputSources = viewModel.inputSources;
                    int currentType;
                    // With three sources and pendingType 2, nextType becomes 3, which is not below
                    // 3, so the index wraps to 0; from 0 it becomes 1 and stays 1. An empty list
                    // also lands on 0, and get(0) then throws.
                    if (nextType >= inputSources.size()) {
                        currentType = 0;
                    } else {
                        currentType = viewModel.pendingType;
                    }
                    viewModel.pendingType = currentType;
                    // The raw list is cast element by element, so every entry must be a RemoteKey.
                    // The next line casts the listener to MainActivity, so this branch works only
                    // when the host is that activity.
                    RemoteKey inputSource = (RemoteKey) inputSources.get(currentType);

                    ((MainActivity) remoteListener2).handleDpadKey(inputSource, true, true);
                }
                // The input tap is logged even when no host is attached and pendingType has not
                // moved.
                String sb3 = EventNameBuilder.truncate(40, 12, "zz_tap_input", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication application2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent(sb3, bundle2);
                return;

            case 2:
                int i3 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener3 = fragment.listener;;
                if (remoteListener3 != null) {
                    // The UP, DOWN, LEFT and RIGHT branches differ only in their key and event
                    // name, so a change to one should be mirrored in all four.
                    RemoteCommander.sendKey(remoteListener3, RemoteKey.UP, false, 6);
                }
                String sb4 = EventNameBuilder.truncate(40, 9, "zz_tap_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication application3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent(sb4, bundle3);
                return;
            case 3:
                int i4 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener4 = fragment.listener;;
                if (remoteListener4 != null) {
                    RemoteCommander.sendKey(remoteListener4, RemoteKey.DOWN, false, 6);
                }
                String sb5 = EventNameBuilder.truncate(40, 11, "zz_tap_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication application4 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics4 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics4.logEvent(sb5, bundle4);
                return;
            case 4:
                int i5 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener5 = fragment.listener;;
                if (remoteListener5 != null) {
                    RemoteCommander.sendKey(remoteListener5, RemoteKey.LEFT, false, 6);
                }
                String sb6 = EventNameBuilder.truncate(40, 11, "zz_tap_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication application5 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics5 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics5.logEvent(sb6, bundle5);
                return;
            case 5:
                int i6 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener6 = fragment.listener;;
                if (remoteListener6 != null) {
                    RemoteCommander.sendKey(remoteListener6, RemoteKey.RIGHT, false, 6);
                }
                String sb7 = EventNameBuilder.truncate(40, 12, "zz_tap_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication application6 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics6 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics6.logEvent(sb7, bundle6);
                return;
            case 6:
                int i7 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener7 = fragment.listener;;
                if (remoteListener7 != null) {
                    // Select uses the same false and 6 arguments as the direction keys.
                    RemoteCommander.sendKey(remoteListener7, RemoteKey.SELECT, false, 6);
                }
                String sb8 = EventNameBuilder.truncate(40, 13, "zz_tap_select", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication application7 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics7 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics7.logEvent(sb8, bundle7);
                return;
            // Any action outside 0 to 6, including negative values, reaches this branch, so an
            // unexpected index sends INTANT_REPLAY without any error.
            default:
                int i8 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener8 = fragment.listener;;
                if (remoteListener8 != null) {
                    RemoteCommander.sendKey(remoteListener8, RemoteKey.INTANT_REPLAY, false, 6);
                }
                // "zz_tap_instant_replay" is 21 characters, which matches the second argument.
                String sb9 = EventNameBuilder.truncate(40, 21, "zz_tap_instant_replay", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication application8 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics8 = AnalyticsProvider.getInstance().firebaseAnalytics;
                if (firebaseAnalytics8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // Every branch returns after logging, so no case falls through into the next one.
                firebaseAnalytics8.logEvent(sb9, bundle8);
                return;
        }
    }
}
