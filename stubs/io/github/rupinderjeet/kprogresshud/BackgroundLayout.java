/*
 * Stand-in for io.github.rupinderjeet.kprogresshud.BackgroundLayout of the KProgressHUD library:
 * the HUD's panel, a LinearLayout drawn on a rounded rectangle of a base colour.
 */
package io.github.rupinderjeet.kprogresshud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class BackgroundLayout extends LinearLayout {

  private float mCornerRadius;

  private int mBackgroundColor;

  public BackgroundLayout(Context context) {
    super(context);
    init();
  }

  public BackgroundLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    mBackgroundColor = 0xB0000000;
    mCornerRadius = 10.0f;
    updateBackground();
  }

  /** Corner radius in dp. */
  public void setCornerRadius(float radius) {
    mCornerRadius = radius;
    updateBackground();
  }

  public void setBaseColor(int color) {
    mBackgroundColor = color;
    updateBackground();
  }

  private void updateBackground() {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    drawable.setColor(mBackgroundColor);
    drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mCornerRadius,
        getResources().getDisplayMetrics()));
    setBackground(drawable);
  }
}
