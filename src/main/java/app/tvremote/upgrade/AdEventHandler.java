/*
 * Turns ad outcomes into follow-up UI for MainActivity, with the action number choosing the
 * follow-up. When an ad is skipped, every action logs the same analytics event, opens the upgrade
 * page with action-specific arguments, and stamps the shown time on AdManager.instance if one
 * exists. When an ad is closed, action 0 opens the text input dialog, action 2 starts voice input,
 * and any other action does nothing.
 */
package app.tvremote.upgrade;

import android.os.Bundle;

import app.ads.AdCloseListener;
import app.ads.AdManager;
import app.ui.input.KeyboardInputDialogFragment;
import solmenia.app.tvremote.ui.activity.MainActivity;

public final class AdEventHandler implements AdCloseListener {
    /**
     * 0, 1 and 2 have their own branches; any other value behaves exactly like 1 in both
     * callbacks.
     */
    public final int action;

    public final MainActivity activity;

    public AdEventHandler(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // app.ads.AdCloseListener
    public final void onAdSkipped() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0: {
                String substring = "zz_show_upgrade_instead".substring(0, Math.min(40, "zz_show_upgrade_instead".length()));
                Bundle bundle = new Bundle();
                solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(substring, bundle);
                // Only these arguments differ by action: 0 passes (true, 4), 1 and any unlisted
                // action pass (false, 6), and 2 passes (true, 5).
                mainActivity.openUpgradePage(true, 4, true);
                // The shown time is recorded even though the ad was skipped; when
                // AdManager.instance is null, this step is skipped without error.
                AdManager recentInstance = AdManager.instance;
                if (recentInstance != null) {
                    recentInstance.recordShownTime();
                    return;
                }
                return;
            }
            case 1: {
                String substring = "zz_show_upgrade_instead".substring(0, Math.min(40, "zz_show_upgrade_instead".length()));
                Bundle bundle = new Bundle();
                solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(substring, bundle);
                mainActivity.openUpgradePage(false, 6, true);
                AdManager recentInstance2 = AdManager.instance;
                if (recentInstance2 != null) {
                    recentInstance2.recordShownTime();
                    return;
                }
                return;
            }
            case 2: {
                String substring = "zz_show_upgrade_instead".substring(0, Math.min(40, "zz_show_upgrade_instead".length()));
                Bundle bundle = new Bundle();
                solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(substring, bundle);
                mainActivity.openUpgradePage(true, 5, true);
                AdManager recentInstance3 = AdManager.instance;
                if (recentInstance3 != null) {
                    recentInstance3.recordShownTime();
                    return;
                }
                return;
            }
            default: {
                String substring = "zz_show_upgrade_instead".substring(0, Math.min(40, "zz_show_upgrade_instead".length()));
                Bundle bundle = new Bundle();
                solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(substring, bundle);
                mainActivity.openUpgradePage(false, 6, true);
                AdManager recentInstance4 = AdManager.instance;
                if (recentInstance4 != null) {
                    recentInstance4.recordShownTime();
                    return;
                }
                return;
            }
        }
    }

    @Override // app.ads.AdCloseListener
    public final void onAdClosed() {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Uses the same dialog class and the same "INPUT_Fragment" tag that
                // ActivityResultHandler uses for pendingAction 4.
                new KeyboardInputDialogFragment().show(mainActivity.getSupportFragmentManager(), "INPUT_Fragment");
                return;
            case 1:
            default:
                return;
            case 2:
                mainActivity.startSpeechRecognition();
                return;
        }
    }
}
