/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which is not served here and has no consent server to reach: the consent information update
 * completes with consent not required (where the user is, no form is needed), so ads may be
 * requested; the status is kept in SharedPreferences across starts, as UMP keeps it. No form
 * ever shows.
 * UserMessagingPlatform: the consent information and the two form entry points.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation(context.getApplicationContext());
        }
        return consentInformation;
    }

    /** With no form required, the listener is told at once that nothing was shown: no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Log.i(ConsentInformation.TAG, "consent form not required");
        listener.onConsentFormDismissed(null);
    }

    /** The privacy options form is not required either: the listener gets an error that says so. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error = new FormError(FormError.INVALID_OPERATION, "privacy options form is not required");
        Log.i(ConsentInformation.TAG, error.toString());
        listener.onConsentFormDismissed(error);
    }
}
