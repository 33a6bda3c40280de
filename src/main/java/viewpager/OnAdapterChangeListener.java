/*
 * Callback that receives a pager together with its old and new adapters.
 */
package viewpager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface OnAdapterChangeListener {
    void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
