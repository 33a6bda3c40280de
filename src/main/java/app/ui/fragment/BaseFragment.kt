package app.ui.fragment

/** The pager pages' base under the name the audio pager (TabPagerAdapter) uses. */
abstract class BaseFragment : app.ui.base.BaseFragment()
