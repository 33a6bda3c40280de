/*
 * Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup of the SegmentedButton
 * library: buttons (its child views) in a row, one of them selected. Tapping a button selects it;
 * the selected position can also be set from code; each change of position goes to the
 * OnPositionChangedListener.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

  /** Told the new position each time the selected button changes. */
  public interface OnPositionChangedListener {
    void onPositionChanged(int position);
  }

  private int mPosition;

  private OnPositionChangedListener mOnPositionChangedListener;

  public SegmentedButtonGroup(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
  }

  public SegmentedButtonGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
  }

  @Override
  public void onViewAdded(final View child) {
    super.onViewAdded(child);
    child.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        int index = indexOfChild(view);
        if (index >= 0) {
          setPosition(index, true);
        }
      }
    });
    updateSelection();
  }

  public int getPosition() {
    return mPosition;
  }

  /**
   * Selects the button at position; animate would slide the selection over (this row switches at
   * once). The listener hears of it when the position changes.
   */
  public void setPosition(int position, boolean animate) {
    if (position == mPosition) {
      updateSelection();
      return;
    }
    mPosition = position;
    updateSelection();
    if (mOnPositionChangedListener != null) {
      mOnPositionChangedListener.onPositionChanged(position);
    }
  }

  public void setOnPositionChangedListener(OnPositionChangedListener listener) {
    mOnPositionChangedListener = listener;
  }

  private void updateSelection() {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == mPosition);
    }
  }
}
