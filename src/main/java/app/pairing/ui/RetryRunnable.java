/*
 * Defers one step of a retry chain until run is called and picks the step by mode. Mode 0 logs a
 * FireTV pairing-retry event and calls FireTvRemoteManager.launchApp again, mode 1 calls launchApp
 * without logging, and any other mode calls Uploader.upload. The three untyped fields take
 * per-mode types, so a mismatched constructor call fails only when the runnable executes.
 */
package app.pairing.ui;

import android.content.Context;
import android.os.Bundle;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import kotlin.jvm.functions.Function2;
import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.jvm.internal.Intrinsics;

public final class RetryRunnable implements Runnable
{
    public final Object first;
    public final int mode;
    /**
     * Passed to launchApp as attempt + 1, so each retry sees the next count; Uploader.upload
     * receives it unchanged.
     */
    public final int attempt;
    public final Object second;
    public final Object third;
    
    public RetryRunnable(final Object first, final Object second, final int attempt, final Object third, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.attempt = attempt;
        this.third = third;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                ((Uploader)this.first).upload((TransportContext)this.second, this.attempt, (Runnable)this.third);
                return;
            }
            case 1: {
                final Context context = (Context)this.first;
                final String s = (String)this.second;
                final Function2 resultCallback = (Function2)this.third;
                FireTvRemoteManager.launchApp(context, s, this.attempt + 1, resultCallback);
                return;
            }
            case 0: {
                final Context context2 = (Context)this.first;
                final String s2 = (String)this.second;
                final Function2 resultCallback2 = (Function2)this.third;
                // The event name comes from EventNameBuilder.truncate, given the 23-character
                // retry name and the 40 limit.
                final String substring = EventNameBuilder.truncate(40, 23, "zz_retry_pairing_firetv", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                final Bundle bundle = new Bundle();
                final RemoteApplication application = RemoteApplication.instance;
                // If no analytics instance is set, the exception thrown here stops the retry
                // launch below.
                final FirebaseAnalytics analytics = com.bumptech.glide.manager.m_2.h().a;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent(substring, bundle);
                FireTvRemoteManager.launchApp(context2, s2, this.attempt + 1, resultCallback2);
            }
        }
    }
}
