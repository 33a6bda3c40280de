/*
 * Abstract base holding a TabLayout and ViewPager2 pair and the ThemeViewModel2 that
 * TabsFragmentBinding reads for the tab tint; the 1 passed up reserves its single observable slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel.ThemeViewModel2;

public abstract class TabPagerBinding extends ViewDataBinding {

  public static final int NONE;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public ThemeViewModel2 mViewModel;

  static {
    NONE = 0;
  }

  public TabPagerBinding(Object _bindingComponent, View _root, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 1);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
