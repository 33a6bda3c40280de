/*
 * Handles the outcome of casting a media item to the TV and logs it to Firebase Analytics under an
 * audio or a video event name. The name depends on CastManager.currentItem, so that field should
 * hold the item before the launch result arrives. On success the launch session and media control
 * from the SDK are stored in CastManager. On failure any SDK error also goes to Crashlytics.
 */
package app.cast;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.MediaItem;

import app.notification.EventNameBuilder;

public final class MediaCastListener implements MediaPlayer.LaunchListener {
    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        MediaItem mediaItem = CastManager.currentItem;
        // A null current item counts as video, so an unknown item logs the video event names.
        boolean isAudio = mediaItem != null && mediaItem.isAudio();
        // Both failure names are 20 characters long, which matches the 20 passed in.
        String eventName = EventNameBuilder.truncate(40, 20, isAudio ? "zz_cast_audio_failed" : "zz_cast_video_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        // A null analytics instance throws UninitializedPropertyAccessException instead of
        // skipping the log, and then nothing reaches Crashlytics either.
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
            if (serviceCommandError != null) {
                FirebaseCrashlytics.getInstance().recordException(serviceCommandError);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    public final void onSuccess(Object obj) {
        MediaPlayer.MediaLaunchObject mediaLaunchObject = (MediaPlayer.MediaLaunchObject) obj;
        // A null launch object clears both the stored session and the media control instead of
        // keeping the earlier ones.
        CastManager.session = mediaLaunchObject != null ? mediaLaunchObject.launchSession : null;
        CastManager.mediaControl = mediaLaunchObject != null ? mediaLaunchObject.mediaControl : null;
        MediaItem mediaItem = CastManager.currentItem;
        boolean isAudio = mediaItem != null && mediaItem.isAudio();
        // Both success names are 23 characters long, which matches the 23 passed in.
        String eventName = EventNameBuilder.truncate(40, 23, isAudio ? "zz_cast_audio_succeeded" : "zz_cast_video_succeeded", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
