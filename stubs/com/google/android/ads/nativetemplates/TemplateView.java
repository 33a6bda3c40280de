/*
 * Stand-in for TemplateView of Google's native-ads templates (com.google.android.ads.nativetemplates,
 * a sample module with no served artifact): a plain FrameLayout that holds the NativeAd given to
 * it. It has no template layout: a given ad shows as a plain placeholder block with the word "Ad",
 * and its template type name is empty. Only a fill set by a test (NoFill.setFill) loads a native ad.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Holds the ad and shows the placeholder (pale amber, dark text) where the template would be. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFFFFE082);
        placeholder.setTextColor(0xFF212121);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (72 * getResources().getDisplayMetrics().density)));
    }

    /** The name of the template layout in use; none here. */
    public String getTemplateTypeName() {
        return "";
    }
}
