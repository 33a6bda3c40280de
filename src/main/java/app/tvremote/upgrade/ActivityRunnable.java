/*
 * Carries out one deferred MainActivity task, picked by the action number and usually posted to
 * the main looper by other handlers. ActivityResultHandler posts action 3 after a successful
 * result, and NavDestinationListener posts action 2 after each navigation. The other actions offer
 * the upgrade, ask for an app rating, show the wait-for-allowance dialog, or strip the banner and
 * upgrade menu once the shared-config flag is set. Activity and flag state are read when the
 * runnable runs, not when it is posted.
 */
package app.tvremote.upgrade;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;

import app.cast.CastManager;
import app.data.AppPreferences;
import app.event.RemoteEvent;
import app.rate.RateAppHelper;
import app.util.PreferenceUtils;
import solmenia.app.tvremote.ui.activity.MainActivity;

import samsung.remote.SamsungRemoteCommands;

/**
 * Runs one of several MainActivity tasks, chosen by {@code action}.
 */
public final class ActivityRunnable implements Runnable {
    public final int action;

    public final MainActivity activity;

    public ActivityRunnable(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // The upgrade prompt appears only when the shared-config flag is false and the
                // user is not premium; if either one is set, nothing happens.
                if (!PreferenceUtils.getBooleanValue(AppPreferences.sharedConfig)) {
                    if (!solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().isPremium) {
                        MainActivity.showUpgrade$default(mainActivity, false, 0, 2);
                    }
                    return;
                }
                return;
            case 1:
                // Skips the rating flow when the activity is inactive or finishing, so no rating
                // UI is opened on an activity that is going away.
                if (!mainActivity.isActive || mainActivity.isFinishing()) {
                    return;
                }
                try {
                    RateAppHelper.rateApp(mainActivity, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    String substring = "zz_rate_app_exception".substring(0, Math.min(40, "zz_rate_app_exception".length()));
                    Bundle bundle = new Bundle();
                    solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(substring, bundle);
                    return;
                }
            case 2:
                // Rebuilds the options menu; NavDestinationListener schedules this 300 ms after
                // each destination change.
                mainActivity.invalidateOptionsMenu();
                return;
            case 3: {
                mainActivity.getViewModel().loadingState.setValue(Boolean.TRUE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoteEvent());
                String eventName;
                // Checks run in this fixed order and the first match names the event, so a device
                // that passes several checks is counted once, under the earliest; if none match,
                // the others event is logged.
                if (CastManager.isNetcastDevice()) {
                    eventName = "zz_device_roku_tv".substring(0, Math.min(40, "zz_device_roku_tv".length()));
                } else if (CastManager.isDialDevice()) {
                    eventName = "zz_device_firetv".substring(0, Math.min(40, "zz_device_firetv".length()));
                } else if (CastManager.isSsdpDevice()) {
                    eventName = "zz_device_lg_tv".substring(0, Math.min(40, "zz_device_lg_tv".length()));
                } else if (CastManager.trackSamsungDevice()) {
                    eventName = "zz_device_samsung_tv".substring(0, Math.min(40, "zz_device_samsung_tv".length()));
                } else if (CastManager.isCustomSession) {
                    eventName = "zz_device_sony_tv".substring(0, Math.min(40, "zz_device_sony_tv".length()));
                } else if (CastManager.isYoutube) {
                    eventName = "zz_device_garralia_tv".substring(0, Math.min(40, "zz_device_garralia_tv".length()));
                } else if (CastManager.isBrowsing) {
                    eventName = "zz_device_android_tv".substring(0, Math.min(40, "zz_device_android_tv".length()));
                } else {
                    eventName = "zz_device_others_tv".substring(0, Math.min(40, "zz_device_others_tv".length()));
                }
                Bundle bundle = new Bundle();
                solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(eventName, bundle);
                new Handler(Looper.getMainLooper())
                        .postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(6), 2000L);
                return;
            }
            case 4:
                // Shows the dialog only while not yet connected and while the activity is neither
                // destroyed nor inactive; a connection that arrives during the posting delay
                // suppresses it.
                if (!SamsungRemoteCommands.connected && !mainActivity.isDestroyed() && mainActivity.isActive) {
                    Dialog dialog = mainActivity.waitAllowanceDialog;
                    if (dialog != null) {
                        // The listener is attached before show so that DialogShowListener can
                        // start the countdown on the OK button when the dialog appears; a null
                        // dialog skips both steps.
                        dialog.setOnShowListener(new DialogShowListener(mainActivity));
                    }
                    Dialog dialog2 = mainActivity.waitAllowanceDialog;
                    if (dialog2 != null) {
                        dialog2.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Covers every action above 4. When the flag is set, it empties the banner
                // container and hides the upgrade menu item, and each step is skipped if its view
                // is null.
                if (PreferenceUtils.getBooleanValue(AppPreferences.sharedConfig)) {
                    ViewGroup viewGroup = mainActivity.bannerContainer;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    MenuItem menuItem = mainActivity.menuUpgrade;
                    if (menuItem == null) {
                        return;
                    }
                    menuItem.setVisible(false);
                    return;
                }
                return;
        }
    }
}
