/*
 * Layout parameters for pager children that add a gravity and a decor flag; the no-argument form
 * fills the parent in both directions.
 */
package viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public int gravity;
    public boolean isDecor;

    public PagerLayoutParams() {
        super(-1, -1);
    }

    public PagerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, ViewPager.LAYOUT_ATTRS);
        // Gravity comes from the first entry of ViewPager.LAYOUT_ATTRS and falls back to 48 when
        // it is absent; the typed array is recycled once the value has been read.
        this.gravity = attributes.getInteger(0, 48);
        attributes.recycle();
    }
}
