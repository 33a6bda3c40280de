/*
 * Routes an activity result back into MainActivity, with the action number fixed at construction
 * choosing the reaction. For action 0, a successful result schedules ActivityRunnable action 3 on
 * the main thread 500 ms later, and first marks pairing as pending when either of two device
 * checks matches. Any other action refreshes the view model's ads flag from shared config and then
 * resumes the input named by the view model's pendingAction. A separate method starts ads when
 * consent allows and logs an analytics event either way.
 */
package app.tvremote.upgrade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.ConsentManager;
import app.cast.CastManager;
import app.data.AppPreferences;
import app.ui.input.KeyboardInputDialogFragment;
import app.util.PreferenceUtils;
import solmenia.app.tvremote.ui.activity.MainActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 acts on the result code, and any other value
     * ignores the result object entirely.
     */
    public final int action;

    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; a cancelled or any other result code changes no state
                // and schedules nothing.
                if (activityResult.getResultCode() == -1) {
                    if (CastManager.trackSamsungDevice() || CastManager.isSsdpDevice()) {
                        mainActivity.getViewModel().pairingPending = true;
                    }
                    // Posting to the main looper runs action 3 on the UI thread 500 ms after this
                    // callback returns, so the pairingPending flag set above is already in place
                    // when it runs.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(mainActivity, 3), 500L);
                    return;
                }
                return;
            default:
                // Re-read from the same shared-config flag that ActivityRunnable checks in its
                // action 0 and default branches.
                mainActivity.getViewModel().adsAllowed = PreferenceUtils.getBooleanValue(AppPreferences.sharedConfig);
                // pendingAction 4 reopens the text input dialog and 5 restarts voice input; any
                // other value does nothing. AdEventHandler's onAdClosed maps its actions 0 and 2
                // to these same two operations.
                if (mainActivity.getViewModel().pendingAction == 4) {
                    new KeyboardInputDialogFragment().show(mainActivity.getSupportFragmentManager(), "INPUT_Fragment");
                    return;
                } else if (mainActivity.getViewModel().pendingAction == 5) {
                    mainActivity.startSpeechRecognition();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Starts ads when consent allows it and logs whether ads can be requested.
     */
    public final void logAdsConsent() {
        MainActivity mainActivity = this.activity;
        ConsentManager consentManager = mainActivity.googleMobileAdsConsentManager;
        if (consentManager.canRequestAds()) {
            mainActivity.initAds();
            // Caps the event name at 40 characters, the Firebase Analytics limit; both literals
            // here are shorter, so they pass unchanged.
            String substring = "zz_can_request_ads".substring(0, Math.min(40, "zz_can_request_ads".length()));
            Bundle bundle = new Bundle();
            solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(substring, bundle);
        } else {
            String substring2 = "zz_cannot_request_ads".substring(0, Math.min(40, "zz_cannot_request_ads".length()));
            Bundle bundle2 = new Bundle();
            solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(substring2, bundle2);
        }
    }
}
