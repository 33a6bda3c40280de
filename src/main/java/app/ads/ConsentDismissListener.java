/*
 * Passes the consent form's dismissal on to ActivityResultHandler, which logs the consent outcome
 * once the user closes the form.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.tvremote.upgrade.ActivityResultHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ActivityResultHandler listener;

    public ConsentDismissListener(ActivityResultHandler activityResultHandler) {
        this.listener = activityResultHandler;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The form error is ignored, so logging runs whether the form closed normally or with an
        // error.
        ActivityResultHandler activityResultHandler = this.listener;
        Intrinsics.checkNotNullParameter(activityResultHandler, "$onConsentGatheringCompleteListener");
        activityResultHandler.logAdsConsent();
    }
}
