/*
 * Handles the casting screen's playback buttons, with action choosing play/pause (0), skip forward
 * (1) or skip back (any other value). Play/pause reads the view model's current play state and
 * sends the opposite command through CastManager's shared media control. Each skip reads the
 * position, stops polling, seeks by 10000, shows an ad for the host activity and logs a Firebase
 * Analytics event, in that order.
 */
package app.sellero;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaControl.PlayStateStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;
import app.cast.CastManager;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragment.sellero.SelleRoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SelleRoClickListener implements View.OnClickListener {
    public final int action;
    public final SelleRoFragment fragment;

    public SelleRoClickListener(SelleRoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SelleRoFragment selleRoFragment = this.fragment;
        switch (action) {
            case 0:
                int playPauseInit = SelleRoFragment.classInit;
                Intrinsics.checkNotNullParameter(selleRoFragment, "this$0");
                PlayStateStatus playStateStatus = (PlayStateStatus) selleRoFragment.getViewModel().playState.getValue();
                // Playing sends pause and Paused sends play; any other state, or a null value,
                // does nothing.
                if (playStateStatus != PlayStateStatus.Playing) {
                    if (playStateStatus == PlayStateStatus.Paused) {
                        MediaControl mediaControl = CastManager.mediaControl;
                        // When no media control is connected, the click has no effect.
                        if (mediaControl != null) {
                            mediaControl.play(null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                MediaControl mediaControl2 = CastManager.mediaControl;
                if (mediaControl2 != null) {
                    mediaControl2.pause(null);
                    return;
                }
                return;
            case 1:
                int forwardInit = SelleRoFragment.classInit;
                Intrinsics.checkNotNullParameter(selleRoFragment, "this$0");
                Long position = (Long) selleRoFragment.getViewModel().position.getValue();
                // A missing position counts as 0, so the seek then goes to 10000.
                long longValue = (position != null ? position : Long.valueOf(0L)).longValue();
                selleRoFragment.getViewModel().stopPolling();
                // For example, position 25000 seeks to 35000.
                selleRoFragment.getViewModel().seekTo(longValue + 10000);
                AdManager adManager = AdManager.instance;
                // Throws NullPointerException if AdManager.instance is not yet set, after the seek
                // has already been requested.
                Intrinsics.checkNotNull(adManager);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                FragmentActivity requireActivity = selleRoFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                adManager.show(requireActivity, null);
                // Firebase caps event names at 40 characters; min(40, 20) keeps all 20 characters
                // of this name.
                String substring = "zz_video_forward_ten".substring(0, Math.min(40, 20));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics analytics = m_2.h().a;
                // If field a is still null, the click ends with
                // UninitializedPropertyAccessException after the seek and the ad have already run.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent(substring, bundle);
                return;
            default:
                int replayInit = SelleRoFragment.classInit;
                Intrinsics.checkNotNullParameter(selleRoFragment, "this$0");
                Long position2 = (Long) selleRoFragment.getViewModel().position.getValue();
                // Uses the same default of 0 as the forward path. Position 25000 seeks to 15000,
                // and 4000 gives -6000, which is passed to seekTo as it is.
                long longValue2 = (position2 != null ? position2 : Long.valueOf(0L)).longValue();
                selleRoFragment.getViewModel().stopPolling();
                selleRoFragment.getViewModel().seekTo(longValue2 - 10000);
                AdManager adManager2 = AdManager.instance;
                Intrinsics.checkNotNull(adManager2);
                FragmentActivity requireActivity2 = selleRoFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                adManager2.show(requireActivity2, null);
                // min(40, 19) equals this name's full length, so the whole name is logged.
                String substring2 = "zz_video_replay_ten".substring(0, Math.min(40, 19));
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication application2 = RemoteApplication.instance;
                FirebaseAnalytics analytics2 = m_2.h().a;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // The empty Bundle means the event is logged with no parameters.
                analytics2.logEvent(substring2, bundle2);
                return;
        }
    }
}
