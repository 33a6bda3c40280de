/*
 * Abstract data-binding base for a TabLayout over a ViewPager2, holding the TabsViewModel whose
 * tab colour a subclass applies to the tabs.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.TabsViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends ViewDataBinding {

    public BaseTabsBinding(Object obj, View view, TabLayout tabLayout, ViewPager2 viewPager) {
        // 1 slot: MainTabsBinding watches only the tab colour LiveData in it.
        super(obj, view, 1);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public static final int UNSET = 0;
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabsViewModel viewModel;


}
