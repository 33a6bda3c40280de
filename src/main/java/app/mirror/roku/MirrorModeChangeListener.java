/*
 * Reacts to a change in the mirror-mode radio group by storing a numeric mode in the shared static
 * CastManager.displayMode, showing or hiding parts of the fragment's binding, and logging a
 * per-mode analytics event. The value written here is what the tutorial button in
 * MirrorButtonClickListener later reads through HashUtil.ordinalOf. After any change, matched or
 * not, the fragment's setup steps are refreshed and an ad load is requested with no callback.
 */
package app.mirror.roku;

import com.bumptech.glide.manager.m_2;
import app.ui.binding.SegmentedBinding;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment;

import tv.remote.universal.wifiremote.R;

import samsung.remote.SamsungRemoteCommands;

import app.cast.CastManager;

import app.ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

public final class MirrorModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fragment whose binding is updated; each matched mode throws if that binding has not been
     * set.
     */
    public final ScreenMirrorFragment fragment;

    public MirrorModeChangeListener(ScreenMirrorFragment screenMirrorFragment) {
        this.fragment = screenMirrorFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // str and length stay null and 0 for an unknown id, which is what skips the logging block
        // below.
        String str = null;
        int length = 0;
        int noMode = ScreenMirrorFragment.NO_MODE;
        ScreenMirrorFragment screenMirrorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
        switch (checkedId) {
            case R.id.radio_direct: {
                // Direct mode writes 1, web 2 and Miracast 3; direct mode hides the bottom layout
                // (visibility 8 is GONE) while the other two show it (0 is VISIBLE).
                CastManager.displayMode = 1;
                SegmentedBinding segmentedBinding = screenMirrorFragment.binding;
                if (segmentedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                segmentedBinding.bottomLayout.setVisibility(8);
                // The binding is read and null-checked a second time; both reads must succeed or
                // the change throws before any event is logged.
                SegmentedBinding visibleBinding = screenMirrorFragment.binding;
                if (visibleBinding != null) {
                    // The button container is hidden in all three modes.
                    visibleBinding.buttonContainer.setVisibility(8);
                    // The title shows only in direct mode, and only when
                    // SamsungRemoteCommands.connected is false and trackSamsungDevice() returns
                    // true; because && short-circuits, trackSamsungDevice() is not called while
                    // connected.
                    visibleBinding.titleText.setVisibility(!SamsungRemoteCommands.connected && CastManager.trackSamsungDevice() ? 0 : 8);
                    str = "zz_switch_direct_mirror";
                    // 23 is the event name's full length, so the substring below keeps it whole.
                    length = 23;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case R.id.radio_miracast: {
                CastManager.displayMode = 3;
                SegmentedBinding segmentedBinding = screenMirrorFragment.binding;
                if (segmentedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                segmentedBinding.bottomLayout.setVisibility(0);
                SegmentedBinding visibleBinding = screenMirrorFragment.binding;
                if (visibleBinding != null) {
                    visibleBinding.buttonContainer.setVisibility(8);
                    visibleBinding.titleText.setVisibility(8);
                    str = "zz_switch_miracast";
                    length = 18;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case R.id.radio_web: {
                CastManager.displayMode = 2;
                SegmentedBinding segmentedBinding = screenMirrorFragment.binding;
                if (segmentedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                segmentedBinding.bottomLayout.setVisibility(0);
                SegmentedBinding visibleBinding = screenMirrorFragment.binding;
                if (visibleBinding != null) {
                    visibleBinding.buttonContainer.setVisibility(8);
                    visibleBinding.titleText.setVisibility(8);
                    str = "zz_switch_web_mirror";
                    length = 20;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default:
                break;
        }
        // an unknown id logs no event
        if (str != null) {
            // For example "zz_switch_miracast" with length 18 gives substring(0, min(40, 18)), the
            // whole name; 40 is the Firebase event-name length limit.
            String substring = str.substring(0, Math.min(40, length));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = m_2.h().a;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(substring, bundle);
        }
        // These run even when the id matched no case, so an unknown id still refreshes the setup
        // steps and requests an ad.
        screenMirrorFragment.showSetupSteps();
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            FragmentActivity requireActivity = screenMirrorFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // A null callback is passed, so nothing follows the load from here.
            adManager.loadAd(requireActivity, null);
        }
    }
}
