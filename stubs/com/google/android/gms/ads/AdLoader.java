/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
 * served here and has no ad server to reach: every ad load ends in onAdFailedToLoad with a
 * "no fill" LoadAdError, delivered on the main thread as the SDK does; no ad is ever loaded.
 * AdLoader: loads native ads for an ad unit; each loadAds ends in no fill for its AdListener, or
 * with a fill set by a test (NoFill.setFill) in one native ad for the native-ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
    }

    /** Asks for maxNumberOfAds native ads; the server has none, so the listener hears one failure. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        NoFill.answer(adUnitId, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        }, () -> {
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new NativeAd() {
                });
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
