/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is ever loaded.
 * AdRequest: one request for an ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code of a request that the server answered without an ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
