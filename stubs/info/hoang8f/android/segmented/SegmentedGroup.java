/*
 * Stand-in for info.hoang8f.android.segmented.SegmentedGroup of the android-segmented library: a
 * RadioGroup whose radio buttons sit in a row as segments (no radio circles; the checked segment
 * is filled with the tint colour, the others outlined in it).
 */
package info.hoang8f.android.segmented;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SegmentedGroup extends RadioGroup {

  private final int mTintColor = 0xFF3F51B5;

  public SegmentedGroup(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
  }

  public SegmentedGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    updateBackground();
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    updateBackground();
  }

  /** Styles each radio button child as a segment. */
  public void updateBackground() {
    float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
        getResources().getDisplayMetrics());
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (!(child instanceof RadioButton)) {
        continue;
      }
      RadioButton button = (RadioButton) child;
      button.setButtonDrawable(null);
      GradientDrawable checked = new GradientDrawable();
      checked.setColor(mTintColor);
      checked.setStroke((int) stroke, mTintColor);
      GradientDrawable unchecked = new GradientDrawable();
      unchecked.setColor(Color.TRANSPARENT);
      unchecked.setStroke((int) stroke, mTintColor);
      StateListDrawable background = new StateListDrawable();
      background.addState(new int[] {android.R.attr.state_checked}, checked);
      background.addState(new int[0], unchecked);
      button.setBackground(background);
      button.setTextColor(new ColorStateList(
          new int[][] {new int[] {android.R.attr.state_checked}, new int[0]},
          new int[] {Color.WHITE, mTintColor}));
    }
  }
}
