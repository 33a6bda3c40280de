/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which is not served here and has no consent server to reach: the consent information update
 * completes with consent not required (where the user is, no form is needed), so ads may be
 * requested; the status is kept in SharedPreferences across starts, as UMP keeps it. No form
 * ever shows.
 * FormError: why a form could not be shown.
 */
package com.google.android.ump;

public final class FormError {
    /** A form was asked for that the current consent state does not call for. */
    static final int INVALID_OPERATION = 3;

    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "FormError{errorCode=" + errorCode + ", message=" + message + "}";
    }
}
