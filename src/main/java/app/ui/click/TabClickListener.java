/*
 * Handles the feature tiles of CastsFragment with one listener class; index picks the action. 0 is
 * screen mirroring; 1 to 5 open photos, videos, audio, Google Drive and Google Photos; 6 opens
 * online images, and any other value opens YouTube. Branches 1 to 5 navigate from the tapped view
 * and may call AdManager.showWithFrequency. Branches 0, 6 and the default go through the host
 * MainActivity and depend on DisplayText.isEnabled for the shared config. Every branch then logs
 * its own Firebase Analytics event with an empty Bundle, even when nothing was opened.
 */
package app.ui.click;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.ads.AdManager;

import app.notification.EventNameBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.reflect.DisplayText;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;

import host.RemoteHost;

import kotlin.jvm.internal.Intrinsics;

import tv.remote.universal.wifiremote.R;

import app.tvremote.upgrade.AdEventHandler;

import app.util.ConnectionState;
import app.util.PrefKeys;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 6 select specific branches and every other value, negative ones
     * included, runs the YouTube branch.
     */
    public final int index;
    /**
     * Supplies the host used by branches 0, 6 and the default, and the activity used for ads in
     * branches 1 to 5; checkNotNullParameter in each branch throws if it is null.
     */
    public final CastsFragment fragment;

    public TabClickListener(CastsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int requestCode0 = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // When the fragment has no host, neither navigation nor the upgrade page happens,
                // but the event below is still logged.
                RemoteHost remoteHost0 = this.fragment.host;
                // The labeled block lets the upgrade path skip navigation and the ad with break
                // mirror while still reaching the event logging after the block.
                mirror: {
                    if (remoteHost0 != null) {
                        // The host is cast directly, so a RemoteHost that is not a MainActivity
                        // throws ClassCastException.
                        MainActivity mainActivity0 = (MainActivity) remoteHost0;
                        if (!DisplayText.isEnabled(PrefKeys.sharedConfig)) {
                            ConnectionState connectionState = ConnectionState.instance;
                            // ConnectionState.instance must already exist; checkNotNull throws
                            // NullPointerException otherwise.
                            Intrinsics.checkNotNull(connectionState);
                            if (connectionState.isConnected()) {
                                ConnectionState connectionState2 = ConnectionState.instance;
                                Intrinsics.checkNotNull(connectionState2);
                                if (!connectionState2.isRoaming()) {
                                    // The upgrade page opens only when the flag is off, the device
                                    // is connected and it is not roaming; with the flag off and
                                    // connected but roaming, the code falls through to mirroring
                                    // instead.
                                    mainActivity0.openUpgradePage(true, 1, true);
                                    break mirror;
                                }
                            }
                        }
                        // This is reached when the flag is on, or the device is not connected, or
                        // it is roaming.
                        mainActivity0.getNavControllerMain().navigate(R.id.screen_mirror_fragment, null, null);
                        AdManager adManager0 = AdManager.instance;
                        if (adManager0 != null) {
                            // The ad is requested after navigation, with an AdEventHandler built
                            // from the same activity; it is skipped when AdManager.instance is
                            // null.
                            adManager0.showAd(mainActivity0, true, new AdEventHandler(mainActivity0, 1));
                        }
                    }
                }
                // The name is passed with 40 and 21, its own length in characters, in the same
                // pattern as the other branches.
                String firebaseName0 = EventNameBuilder.truncate(40, 21, "zz_tap_mirror_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle0 = new Bundle();
                RemoteApplication.Companion companion0 = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics0 = m_2.h().a;
                // Logging needs the analytics field to be set; otherwise an uninitialized-property
                // exception is thrown after the screen change has already happened.
                if (firebaseAnalytics0 != null) {
                    firebaseAnalytics0.logEvent(firebaseName0, bundle0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 1:
                int requestCode = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Branches 1 to 5 navigate through the tapped view's NavController, so they need
                // neither a host nor the flag check.
                Navigation.findNavController(view).navigate(R.id.photos_fragment);
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    // requireActivity is only called when an AdManager exists; it throws
                    // IllegalStateException if the fragment is no longer attached.
                    FragmentActivity fragmentActivity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    adManager.showWithFrequency(fragmentActivity, null);
                }
                String firebaseName = EventNameBuilder.truncate(40, 20, "zz_tap_photo_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication.Companion companion = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics = m_2.h().a;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(firebaseName, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 2:
                int requestCode2 = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // This follows the photos branch exactly, with the videos destination; the event
                // name length is 20.
                Navigation.findNavController(view).navigate(R.id.videos_fragment);
                AdManager adManager2 = AdManager.instance;
                if (adManager2 != null) {
                    FragmentActivity fragmentActivity2 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "requireActivity()");
                    adManager2.showWithFrequency(fragmentActivity2, null);
                }
                String firebaseName2 = EventNameBuilder.truncate(40, 20, "zz_tap_video_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication.Companion companion2 = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics2 = m_2.h().a;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(firebaseName2, bundle2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 3:
                int requestCode3 = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same pattern as the photos branch, for the audio destination, with a
                // 20-character event name.
                Navigation.findNavController(view).navigate(R.id.audios_fragment);
                AdManager adManager3 = AdManager.instance;
                if (adManager3 != null) {
                    FragmentActivity fragmentActivity3 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity3, "requireActivity()");
                    adManager3.showWithFrequency(fragmentActivity3, null);
                }
                String firebaseName3 = EventNameBuilder.truncate(40, 20, "zz_tap_audio_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication.Companion companion3 = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics3 = m_2.h().a;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(firebaseName3, bundle3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 4:
                int requestCode4 = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same pattern again, for Google Drive, with a 23-character event name.
                Navigation.findNavController(view).navigate(R.id.google_drive_fragment);
                AdManager adManager4 = AdManager.instance;
                if (adManager4 != null) {
                    FragmentActivity fragmentActivity4 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity4, "requireActivity()");
                    adManager4.showWithFrequency(fragmentActivity4, null);
                }
                String firebaseName4 = EventNameBuilder.truncate(40, 23, "zz_tap_gg_drive_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication.Companion companion4 = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics4 = m_2.h().a;
                if (firebaseAnalytics4 != null) {
                    firebaseAnalytics4.logEvent(firebaseName4, bundle4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 5:
                int requestCode5 = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same pattern, for Google Photos, with a 24-character event name; this is the
                // last branch that may call showWithFrequency.
                Navigation.findNavController(view).navigate(R.id.google_photos_fragment);
                AdManager adManager5 = AdManager.instance;
                if (adManager5 != null) {
                    FragmentActivity fragmentActivity5 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity5, "requireActivity()");
                    adManager5.showWithFrequency(fragmentActivity5, null);
                }
                String firebaseName5 = EventNameBuilder.truncate(40, 24, "zz_tap_gg_photos_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication.Companion companion5 = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics5 = m_2.h().a;
                if (firebaseAnalytics5 != null) {
                    firebaseAnalytics5.logEvent(firebaseName5, bundle5);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 6:
                int requestCode6 = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost remoteHost = this.fragment.host;
                if (remoteHost != null) {
                    MainActivity mainActivity = (MainActivity) remoteHost;
                    // With the flag on, this goes straight to online images; with it off, the
                    // upgrade page opens with 3 and false instead. No ad is requested on either
                    // path.
                    if (DisplayText.isEnabled(PrefKeys.sharedConfig)) {
                        mainActivity.getNavControllerMain().navigate(R.id.image_online_fragment, null, null);
                    } else {
                        mainActivity.openUpgradePage(true, 3, false);
                    }
                }
                // The event is logged whether navigation or the upgrade page happened, and also
                // when the host is null.
                String firebaseName6 = EventNameBuilder.truncate(40, 27, "zz_tap_image_online_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication.Companion companion6 = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics6 = m_2.h().a;
                if (firebaseAnalytics6 != null) {
                    firebaseAnalytics6.logEvent(firebaseName6, bundle6);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            default:
                int requestCode7 = CastsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RemoteHost remoteHost2 = this.fragment.host;
                if (remoteHost2 != null) {
                    MainActivity mainActivity2 = (MainActivity) remoteHost2;
                    // The same flag gate as branch 6, but the destination is YouTube and the
                    // upgrade page gets 2 and false.
                    if (DisplayText.isEnabled(PrefKeys.sharedConfig)) {
                        mainActivity2.getNavControllerMain().navigate(R.id.youtube_fragment, null, null);
                    } else {
                        mainActivity2.openUpgradePage(true, 2, false);
                    }
                }
                // The name is 22 characters long and is passed with the same 40 used by every
                // branch.
                String firebaseName7 = EventNameBuilder.truncate(40, 22, "zz_tap_youtube_feature", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication.Companion companion7 = RemoteApplication.Companion;
                FirebaseAnalytics firebaseAnalytics7 = m_2.h().a;
                if (firebaseAnalytics7 != null) {
                    firebaseAnalytics7.logEvent(firebaseName7, bundle7);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
