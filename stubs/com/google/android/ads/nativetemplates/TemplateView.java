/*
 * Stand-in for TemplateView of Google's native-ads templates (com.google.android.ads.nativetemplates,
 * a sample module with no served artifact): a plain FrameLayout that holds the NativeAd given to
 * it. It has no template layout, so it shows nothing and its template type name is empty. With
 * the Mobile Ads stand-in no native ad ever loads.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** The name of the template layout in use; none here. */
    public String getTemplateTypeName() {
        return "";
    }
}
