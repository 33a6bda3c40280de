/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which is not served here and has no consent server to reach: the consent information update
 * completes with consent not required (where the user is, no form is needed), so ads may be
 * requested; the status is kept in SharedPreferences across starts, as UMP keeps it. No form
 * ever shows.
 * ConsentInformation: the consent status of this app and its update.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ConsentInformation {
    static final String TAG = "UserMessagingPlatform";
    private static final String PREFS = "ump_consent_stand_in";
    private static final String KEY_STATUS = "consent_status";
    private static final int STATUS_UNKNOWN = 0;
    private static final int STATUS_NOT_REQUIRED = 1;

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Completes on the main thread, after this call returns, with consent not required. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs.edit().putInt(KEY_STATUS, STATUS_NOT_REQUIRED).apply();
            Log.i(TAG, "consent information updated: consent not required");
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** True once an update (in this start or an earlier one) found consent not required. */
    public boolean canRequestAds() {
        return prefs.getInt(KEY_STATUS, STATUS_UNKNOWN) == STATUS_NOT_REQUIRED;
    }

    /** Where consent is not required, neither are the privacy options. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return canRequestAds() ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
