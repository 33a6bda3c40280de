// Stand-in for KProgressHUD's BackgroundLayout (io.github.rupinderjeet:kprogresshud), which no
// registry here serves: the rounded, coloured panel behind the HUD's spinner and labels. Only the
// members the app calls; written from the app's callers.
package io.github.rupinderjeet.kprogresshud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class BackgroundLayout extends LinearLayout {
    private float cornerRadius;
    private int baseColor;

    public BackgroundLayout(Context context) {
        super(context);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Radius of the panel's corners, in dp. */
    public void setCornerRadius(float radius) {
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        updateBackground();
    }

    public void setBaseColor(int color) {
        baseColor = color;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(baseColor);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }
}
