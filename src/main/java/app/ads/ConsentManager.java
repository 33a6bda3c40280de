/*
 * Wraps the User Messaging Platform's consent information in a lazily built process-wide singleton
 * and answers whether ads may be requested under the user's current consent. AdManager consults
 * canRequestAds before each interstitial and native ad request.
 */
package app.ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    /**
     * One consent manager per process, built on first use with the caller's context.
     */
    public static ConsentManager getInstance(Context context) {
        ConsentManager result = instance;
        // Double-checked locking: the volatile field publishes the built instance to other
        // threads, and the second read inside the lock stops two threads from each building one.
        if (result == null) {
            synchronized (ConsentManager.class) {
                result = instance;
                if (result == null) {
                    result = new ConsentManager(context);
                    instance = result;
                }
            }
        }
        return result;
    }

    public static volatile ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }

    public final boolean canRequestAds() {
        return this.consentInformation.canRequestAds();
    }
}
