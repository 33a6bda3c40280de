/*
 * Presents a ViewPager to accessibility services under ViewPager's class name and as not
 * scrollable, and lets those services move it one page at a time. Node info offers action 4096
 * only while the pager can move forward and 8192 only while it can move back.
 * performAccessibilityAction checks the same condition again before changing the current item, so
 * an action that no longer applies does nothing and returns false.
 */
package viewpager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ViewPager pager;

    public PagerAccessibilityDelegate(ViewPager pager) {
        this.pager = pager;
    }

    @Override  // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(ViewPager.class.getName());
        ViewPager pager = this.pager;
        // getClass() has no effect beyond throwing a NullPointerException if pager is null.
        pager.getClass();
        accessibilityEvent.setScrollable(false);
        if (accessibilityEvent.getEventType() == 4096) {
            pager.getClass();
        }
    }

    @Override  // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName(ViewPager.class.getName());
        ViewPager pager = this.pager;
        pager.getClass();
        info.setScrollable(false);
        // Direction 1 checks forward movement and -1 checks backward, and each check controls the
        // action that performAccessibilityAction handles for that direction.
        if (pager.canScrollHorizontally(1)) {
            info.addAction(4096);
        }
        if (pager.canScrollHorizontally(-1)) {
            info.addAction(8192);
        }
    }

    @Override  // androidx.core.view.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // An action the base delegate consumes is not applied to the pager as well.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        ViewPager pager = this.pager;
        if (i != 4096) {
            if (i != 8192 || !pager.canScrollHorizontally(-1)) {
                return false;
            }
            pager.getClass();
            // Moves back one page, for example from item 3 to item 2; 4096 moves forward by the
            // same step.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
            return true;
        }
        if (!pager.canScrollHorizontally(1)) {
            return false;
        }
        pager.getClass();
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        return true;
    }
}
