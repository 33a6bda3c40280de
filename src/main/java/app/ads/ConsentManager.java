package app.ads;

import android.content.Context;

import com.bumptech.glide.manager.m_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps UMP consent information; AdManager checks canRequestAds before every interstitial and
 * native request.
 */
public final class ConsentManager {
    public static final m_2 companion = new m_2(19, 0);

    public static volatile ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }

    /**
     * Reflects the consent status UMP currently holds; false stops all loads in AdManager.
     */
    public final boolean canRequestAds() {
        return this.consentInformation.canRequestAds();
    }
}
