/*
 * Handles consent form dismissal by doing nothing, so any reported error is dropped.
 */
package app.settings.listener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    /** Consent form dismissed. */
    @Override
    public final void onConsentFormDismissed(FormError error) { }
}
