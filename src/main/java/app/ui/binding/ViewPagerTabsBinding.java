/*
 * Abstract binding base that pairs a TabLayout with a ViewPager2 and a TintViewModel. Its single
 * local slot is for the one LiveData, the primary tint, that ViewPagerTabsBindingImpl observes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel.TintViewModel;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
    public static final int MAX_FLAG = 0;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TintViewModel viewModel;

    public ViewPagerTabsBinding(Object bindingComponent, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
