/*
 * Handles taps on the screen-mirror fragment's buttons, with one listener instance per button and
 * the action code given at construction picking the branch. Action 0 either starts mirroring at
 * once through the host activity or disables the button and hands control to the ad manager, whose
 * callback carries the flow on. Action 1 opens a tutorial video chosen from the shared CastManager
 * display mode, action 2 launches a QR-only barcode scan, and the remaining actions close the
 * fragment's stored dialog and send SELECT or HOME through RemoteController. Every branch that
 * logs an analytics event throws if the analytics instance is unset.
 */
package app.mirror.roku;

import com.bumptech.glide.manager.m_2;
import app.ui.binding.SegmentedBinding;
import com.journeyapps.barcodescanner.ScanOptions;
import helper.PremiumHelper;
import app.cast.CastManager;
import app.notification.EventNameBuilder;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import util.HashUtil;

import app.ads.AdManager;

import remote.RemoteController;

import session.RemoteSession;

import keys.RemoteKey;

import host.RemoteHost;

import kotlin.jvm.internal.Intrinsics;

public final class MirrorButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 starts mirroring, 1 opens a tutorial, 2 launches a QR scan, 3
     * confirms with SELECT, and any other value takes the default branch, which cancels the dialog
     * and sends HOME.
     */
    public final int action;
    /**
     * Fragment whose binding, dialog, listener and helpers each branch reads; it is null-checked
     * on every click, not at construction.
     */
    public final ScreenMirrorFragment fragment;

    public MirrorButtonClickListener(ScreenMirrorFragment screenMirrorFragment, int action) {
        this.action = action;
        this.fragment = screenMirrorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ScreenMirrorFragment screenMirrorFragment = this.fragment;
        switch (action) {
            case 0: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                boolean isChromecastConnected;
                try {
                    // The flag becomes true only when the fragment is attached, its activity is
                    // not finishing, that activity is a MainActivity and PremiumHelper reports a
                    // premium user; nothing else sets it.
                    if (screenMirrorFragment.getActivity() != null && !screenMirrorFragment.requireActivity().isFinishing()) {
                        FragmentActivity activity = screenMirrorFragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        isChromecastConnected = mainActivity != null && PremiumHelper.isPremiumUser();
                    } else {
                        isChromecastConnected = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isChromecastConnected = false;
                }
                if (isChromecastConnected) {
                    RemoteHost remoteHost = screenMirrorFragment.listener;
                    // With no host listener set, the tap ends without starting anything.
                    if (remoteHost != null) {
                        ((MainActivity) remoteHost).startMirroring();
                        return;
                    }
                    return;
                } else {
                    SegmentedBinding segmentedBinding = screenMirrorFragment.binding;
                    if (segmentedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button is disabled before the ad request so further taps cannot start a
                    // second ad flow; this method never re-enables it, including when
                    // AdManager.instance is null.
                    segmentedBinding.secondButton.setEnabled(false);
                    AdManager adManager = AdManager.instance;
                    if (adManager != null) {
                        FragmentActivity requireActivity = screenMirrorFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // Mirroring continues only through MirrorStartCallback after the
                        // ad flow, not directly from this click.
                        adManager.showAd(requireActivity, true, new MirrorStartCallback(screenMirrorFragment));
                        return;
                    }
                    return;
                }
            }
            case 1: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                // A detached fragment or a finishing activity ends the tap before any event is
                // logged or link opened.
                if (screenMirrorFragment.getActivity() == null || screenMirrorFragment.requireActivity().isFinishing()) {
                    return;
                }
                String str;
                // ordinal of the display mode: 1 is web mirroring, 2 is Miracast
                int modeOrdinal = HashUtil.ordinalOf(CastManager.displayMode);
                if (modeOrdinal == 1) {
                    // The arguments follow the substring(0, min(40, length)) pattern written
                    // inline further down: 26 is this event name's full length, under the
                    // 40-character limit Firebase puts on event names.
                    String substring = EventNameBuilder.truncate(40, 26, "zz_tap_tutorial_web_mirror", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication remoteApplication = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                    // An unset analytics field throws UninitializedPropertyAccessException here,
                    // so no tutorial link opens in that case.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent(substring, bundle);
                        str = "http://www.youtube.com/watch?v=03cCryE2JLE";
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } else if (modeOrdinal != 2) {
                    return;
                } else {
                    // 24 is this name's full length, again under the limit of 40.
                    String substring = EventNameBuilder.truncate(40, 24, "zz_tap_tutorial_miracast", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication remoteApplication = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent(substring, bundle);
                        str = "https://www.youtube.com/watch?v=3HOuRqnoNPU";
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
                // Both surviving branches assign str, so it is never null here.
                screenMirrorFragment.openUrlInChrome(str);
                return;
            }
            case 2: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                // min(40, 19) is 19, the full length of the name, so the whole name is logged.
                String substring = "zz_tap_scan_qr_code".substring(0, Math.min(40, 19));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring, bundle);
                    ScanOptions viewModelProviderHolder = new ScanOptions();
                    // Restricts decoding to the QR_CODE format and sets the on-screen prompt text.
                    viewModelProviderHolder.setDesiredBarcodeFormats((List) Arrays.asList(new String[]{"QR_CODE"}));
                    viewModelProviderHolder.addExtra("PROMPT_MESSAGE", "Scan a qrcode");
                    HashMap hashMap = (HashMap) viewModelProviderHolder.getMoreExtras();
                    // Camera 0, beep off and barcode-image capture are passed as raw extra keys
                    // rather than through ScanOptions setters.
                    hashMap.put("SCAN_CAMERA_ID", 0);
                    hashMap.put("BEEP_ENABLED", Boolean.FALSE);
                    hashMap.put("BARCODE_IMAGE_ENABLED", Boolean.TRUE);
                    // The scan starts only after the event is logged; with analytics unset the
                    // throw below happens instead and no scan starts.
                    screenMirrorFragment.getScanLauncher().launch(viewModelProviderHolder);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            case 3: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                Dialog dialog = screenMirrorFragment.dialog;
                if (dialog != null) {
                    // The PIN dialog is closed before the key is sent.
                    dialog.dismiss();
                }
                RemoteSession remoteSession = RemoteController.session;
                // The SELECT key press on the TV confirms the PIN. (The Roku channel install flow,
                // whose "checking installed" dialog followed here, is not built.)
                RemoteController.send(RemoteKey.SELECT);
                // 26 is the full length of this event name.
                String substring = EventNameBuilder.truncate(40, 26, "zz_tap_ok_pin_roku_channel", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            default: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                Dialog dialog = screenMirrorFragment.dialog;
                if (dialog != null) {
                    // cancel() rather than dismiss(), so any cancel listener set on that dialog
                    // also runs as it closes.
                    dialog.cancel();
                }
                RemoteSession remoteSession = RemoteController.session;
                // HOME is sent whether or not a dialog was open.
                RemoteController.send(RemoteKey.HOME);
                // min(40, 30) is 30, so the whole name is kept.
                String substring = "zz_tap_cancel_pin_roku_channel".substring(0, Math.min(40, 30));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
        }
    }
}
