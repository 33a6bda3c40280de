/*
 * Callback for pager scroll-state changes and scroll position updates.
 */
package viewpager;

public interface OnPageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
