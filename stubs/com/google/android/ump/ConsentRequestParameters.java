/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which is not served here and has no consent server to reach: the consent information update
 * completes with consent not required (where the user is, no form is needed), so ads may be
 * requested; the status is kept in SharedPreferences across starts, as UMP keeps it. No form
 * ever shows.
 * ConsentRequestParameters: the parameters of a consent information update.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
