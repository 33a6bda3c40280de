/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which is not served here and has no consent server to reach: the consent information update
 * completes with consent not required (where the user is, no form is needed), so ads may be
 * requested; the status is kept in SharedPreferences across starts, as UMP keeps it. No form
 * ever shows.
 * ConsentForm: a consent form (none is ever needed here) and the listener told when one closes.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
