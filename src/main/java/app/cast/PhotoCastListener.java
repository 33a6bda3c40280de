/*
 * Handles the result of casting a photo through the Connect SDK media player. Success stores the
 * launch session in CastManager, leaves CastManager.mediaControl as it was, and logs a success
 * event. Failure logs a failure event and hands any SDK error to Crashlytics. Both paths need the
 * Firebase Analytics instance to be set up first.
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

public final class PhotoCastListener implements MediaPlayer.LaunchListener {
    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        // The 20 passed here is the character count of the event name literal.
        String eventName = EventNameBuilder.truncate(40, 20, "zz_cast_photo_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
            // Crashlytics sees the error only when the analytics instance exists and the SDK
            // supplied a non-null error.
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
        // Replaces the stored session, and a null launch object sets it to null.
        CastManager.session = mediaLaunchObject != null ? mediaLaunchObject.launchSession : null;
        // The 23 passed here is the character count of the event name literal.
        String eventName = EventNameBuilder.truncate(40, 23, "zz_cast_photo_succeeded", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        // A null instance throws UninitializedPropertyAccessException, so the success event is not
        // logged, although the session above is already stored.
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
