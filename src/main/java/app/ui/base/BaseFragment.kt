package app.ui.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The base of the pages the Casts tab's pagers show (MediaPagerAdapter, TabPagerAdapter). */
abstract class BaseFragment : Fragment()

/** A screen's pages in its pager, one tab with its title each. */
fun showPages(tabs: TabLayout, pager: ViewPager2, pages: FragmentStateAdapter, vararg titles: Int) {
    pager.adapter = pages
    TabLayoutMediator(tabs, pager) { tab, position -> tab.setText(titles[position]) }.attach()
}
