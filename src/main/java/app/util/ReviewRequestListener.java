/*
 * Logs the outcome of loading in-app review information to Firebase Analytics. On success it also
 * stores the loaded ReviewInfo in TextBindingAdapters.reviewInfo. onComplete handles both
 * successful and failed tasks, while onFailure logs only the failure event. Both get the analytics
 * instance through m_2.h().a and throw if it has not been assigned.
 */
package app.util;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;

import solmenia.app.tvremote.application.RemoteApplication;

import binding.TextBindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequestListener implements OnCompleteListener, OnFailureListener {

    @Override
    public void onComplete(Task request) {
        String substringChecked;
        Bundle bundle;
        FirebaseAnalytics firebaseInstance;
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            // A successful result replaces any earlier ReviewInfo held in the static field.
            TextBindingAdapters.reviewInfo = (ReviewInfo) request.getResult();
            // The event name goes through EventNameBuilder.substringChecked with the limit 40 and
            // the name's length, 20.
            substringChecked = EventNameBuilder.substringChecked(40, 20, "zz_reviewinfo_loaded", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            bundle = new Bundle();
            RemoteApplication application = RemoteApplication.instance;
            firebaseInstance = m_2.h().a;
            if (firebaseInstance == null) {
                // Logging before the analytics instance is assigned ends here with an
                // UninitializedPropertyAccessException, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else {
            // The failure name is 25 characters long and is passed with the same limit of 40.
            substringChecked = EventNameBuilder.substringChecked(40, 25, "zz_reviewinfo_load_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            bundle = new Bundle();
            RemoteApplication application = RemoteApplication.instance;
            firebaseInstance = m_2.h().a;
            if (firebaseInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        // Both branches meet here with an empty Bundle, so neither event carries parameters.
        firebaseInstance.logEvent(substringChecked, bundle);
    }

    @Override
    public void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Firebase limits event names to 40 characters. min(40, 25) is 25, the name's own length,
        // so the whole name "zz_reviewinfo_load_failed" is kept.
        String substring = "zz_reviewinfo_load_failed".substring(0, Math.min(40, 25));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics firebaseInstance = m_2.h().a;
        if (firebaseInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseInstance.logEvent(substring, bundle);
    }
}
