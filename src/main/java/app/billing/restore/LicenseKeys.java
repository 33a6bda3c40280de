/*
 * Reads the purchase license key string resource once, when the class is first initialized, and
 * exposes it as a constant for purchase signature checks.
 */
package app.billing.restore;

import com.bumptech.glide.manager.m_2;
import kotlin.jvm.internal.Intrinsics;

import solmenia.app.tvremote.application.RemoteApplication;

import tv.remote.universal.wifiremote.R;

public abstract class LicenseKeys {
    /**
     * Assigned once in the static block; a null resource value fails the not-null check and with
     * it class initialization.
     */
    public static final String licenseKey;

    static {
        RemoteApplication instance = RemoteApplication.instance;
        String string = m_2.h().getApplicationContext().getString(R.string.license_key_purchase);
        Intrinsics.checkNotNullExpressionValue(string, "RemoteApplication.instan\u2026ing.license_key_purchase)");
        licenseKey = string;
    }
}
