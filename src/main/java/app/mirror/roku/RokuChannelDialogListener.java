/*
 * Handles button taps in the channel dialogs, with the action code chosen at construction
 * selecting the branch. Action 0 sends SELECT, swaps the stored dialog for an installing notice
 * whose button is action 2, and schedules RokuChannelDelayedTask action 0 for ten seconds later;
 * action 1 and the default send HOME and close the dialog; action 2 restarts the cast; action 3
 * closes the dialog, sends UP and restarts the cast. The fragment's single dialog field is shared
 * with RokuChannelDelayedTask and MirrorButtonClickListener, which replace, dismiss or cancel it.
 * Each branch ends by logging a Firebase event and throws if analytics is unset.
 */
package app.mirror.roku;

import com.bumptech.glide.manager.m_2;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment;

import tv.remote.universal.wifiremote.R;

import androidx.core.content.ContextCompat;

import app.notification.EventNameBuilder;

import keys.RemoteKey;

import control.RemoteController;

import session.RemoteSession;

import kotlin.jvm.internal.Intrinsics;

public final class RokuChannelDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 adds, 1 cancels, 2 acknowledges, 3 re-enters; 4, which the delayed task's dialog uses, and
     * any other value behave exactly like 1.
     */
    public final int action;
    public final ScreenMirrorFragment fragment;

    public RokuChannelDialogListener(ScreenMirrorFragment screenMirrorFragment, int action) {
        this.action = action;
        this.fragment = screenMirrorFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog;
        TextView button;
        TextView button2;
        // HOME is set up front because case 1 and the default branch both send it.
        RemoteKey remoteKey = RemoteKey.HOME;
        int action = this.action;
        ScreenMirrorFragment screenMirrorFragment = this.fragment;
        switch (action) {
            case 0: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                RemoteSession remoteSession = RemoteController.session;
                // SELECT goes out before the dialog swap, so the key is sent even when the
                // fragment has no context.
                RemoteController.send(RemoteKey.SELECT);
                // The old dialog is dismissed before the field is overwritten below; otherwise it
                // would stay on screen with no reference left to close it.
                Dialog dialog = screenMirrorFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Context context = screenMirrorFragment.getContext();
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(screenMirrorFragment.getString(R.string.install_channel_installing_title));
                    builder.setMessage(screenMirrorFragment.getString(R.string.install_channel_installing_msg));
                    // The installing notice has only a positive button, routed to action 2, and
                    // cannot be cancelled by back or outside taps.
                    builder.setCancelable(false);
                    builder.setPositiveButton(screenMirrorFragment.getString(R.string.install_channel_installing_got_it), new RokuChannelDialogListener(screenMirrorFragment, 2));
                    AlertDialog createdDialog = builder.create();
                    screenMirrorFragment.dialog = createdDialog;
                    if (createdDialog != null) {
                        createdDialog.show();
                    }
                    alertDialog = screenMirrorFragment.dialog;
                    if (alertDialog != null && (button = alertDialog.getButton(-1)) != null) {
                        button.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    }
                    alertDialog = screenMirrorFragment.dialog;
                    if (alertDialog != null && (button2 = alertDialog.getButton(-2)) != null) {
                        button2.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    }
                }
                // Posted even when no context was available, so checkChannelInstalled() runs 10000
                // ms later either way; the task holds the fragment until then.
                new Handler(Looper.getMainLooper()).postDelayed(new RokuChannelDelayedTask(screenMirrorFragment, 0), 10000L);
                // 23 is this event name's full length, under the limit of 40.
                String substring = EventNameBuilder.truncate(40, 23, "zz_tap_add_roku_channel", 0,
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
            case 1: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                // Cancel sends HOME first, then dismisses the stored dialog.
                RemoteController.send(remoteKey);
                Dialog dialog = screenMirrorFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 30 is the full length of the cancel event name.
                String substring = EventNameBuilder.truncate(40, 30, "zz_tap_cancel_add_roku_channel", 0,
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
            case 2: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                // Nothing is dismissed here; AlertDialog closes the clicked dialog on its own, and
                // restartCast() runs before the event is logged.
                screenMirrorFragment.restartCast();
                // min(40, 26) is 26, the full name length.
                String substring = "zz_tap_got_it_roku_channel".substring(0, Math.min(40, 26));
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
            case 3: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                // Order is dismiss, then UP, then restartCast(), then the event.
                Dialog dialog = screenMirrorFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                RemoteSession remoteSession = RemoteController.session;
                RemoteController.send(RemoteKey.UP);
                screenMirrorFragment.restartCast();
                // min(40, 28) is 28, the full name length.
                String substring = "zz_tap_re_enter_roku_channel".substring(0, Math.min(40, 28));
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
            // Reached by action 4 from the delayed task's negative button; it matches case 1 step
            // for step and logs the same cancel event.
            default: {
                int noMode = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                RemoteController.send(remoteKey);
                Dialog dialog = screenMirrorFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                String substring = EventNameBuilder.truncate(40, 30, "zz_tap_cancel_add_roku_channel", 0,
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
        }
    }
}
