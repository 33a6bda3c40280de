/*
 * Handles the result of starting screen mirroring through a Connect SDK media launch and logs it
 * to Firebase Analytics. Success stores the launch session in CastManager, and failure forwards
 * any SDK error to Crashlytics after the event is logged. Unlike the media listener, it never
 * touches CastManager.mediaControl or reads the current item.
 */
package app.cast;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import solmenia.app.tvremote.application.RemoteApplication;

import app.notification.EventNameBuilder;

public final class MirrorLaunchListener implements MediaPlayer.LaunchListener {
    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        // The 16 passed here is the character count of the event name literal.
        String eventName = EventNameBuilder.truncate(40, 16, "zz_mirror_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        // If this is null, UninitializedPropertyAccessException is thrown before the error can
        // reach Crashlytics.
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
        // Overwrites any session left from an earlier cast, and a null launch object sets it to
        // null.
        CastManager.session = mediaLaunchObject != null ? mediaLaunchObject.launchSession : null;
        // The 22 passed here is the character count of the event name literal.
        String eventName = EventNameBuilder.truncate(40, 22, "zz_mirror_successfully", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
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
