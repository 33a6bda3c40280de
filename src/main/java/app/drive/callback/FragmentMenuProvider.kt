/*
 * Gives several screens their action bar menu through one MenuProvider whose type code picks the
 * branch. The IPTV branch hands both menu creation and item selection to an IptvMenuProvider. The
 * image search and YouTube branches inflate the same search menu and attach a SearchView. The
 * fragment gets the search item, and the query listener gets its own mode number. Drive and Photos
 * add no items and consume no clicks here.
 */
package app.drive.callback

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment
import app.iptv.IptvMenuProvider
import search.SearchQueryListener
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import tv.remote.universal.wifiremote.R

/**
 * Dispatches menu work by type: 0 is the Drive fragment, 1 Photos, 2 image search, 3 IPTV, any
 * other value the YouTube search. The fragment is cast to the class its type expects, so a
 * mismatched pair throws ClassCastException. The IPTV menu is IptvMenuProvider's; the Drive and
 * Photos menus are in FragmentMenuBranches until those screens are written.
 */
class FragmentMenuProvider(private val fragment: Fragment, private val type: Int) : MenuProvider {

    override fun onPrepareMenu(menu: Menu) {}

    /**
     * Only the IPTV branch can consume a selection; every other type returns false, so the click
     * goes on to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (type) {
            0, 1 -> {}
            // A new IptvMenuProvider is built on every call, so this class keeps no IPTV state
            // between onCreateMenu and a selection.
            3 -> return IptvMenuProvider(fragment as IPTVFragment).onMenuItemSelected(menuItem)
            2 -> {}
            else -> {}
        }
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (type) {
            0, 1 -> {}
            3 -> IptvMenuProvider(fragment as IPTVFragment).onCreateMenu(menu, menuInflater)
            2 -> {
                // Clearing first removes items already in the menu, so the search item is not
                // added twice when the menu is created again.
                menu.clear()
                menuInflater.inflate(R.menu.menu_search, menu)
                val fragment = fragment as ImageOnlineFragment
                // A detached fragment has no context, so the menu is still inflated but gets no
                // SearchView or listener.
                fragment.context?.let { context ->
                    val activity = (context as MainActivity)
                    val actionBar = activity.supportActionBar
                    // The action bar's themed context styles the SearchView to match the toolbar,
                    // falling back to the fragment context when there is no action bar.
                    val themedContext = actionBar?.themedContext ?: context
                    val searchView = SearchView(themedContext)
                    val searchItem = menu.findItem(R.id.action_search).also {
                        // The item shows as an icon when there is room and expands into the
                        // SearchView when tapped.
                        it.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or MenuItem.SHOW_AS_ACTION_IF_ROOM)
                        it.actionView = searchView
                    }
                    fragment.searchItem = searchItem
                    // Mode 0 is the image search listener; the YouTube branch passes 1 to the same
                    // listener class.
                    searchView.setOnQueryTextListener(SearchQueryListener(fragment, 0))
                }
            }
            else -> {
                // This branch repeats the image search setup but casts to YouTubeFragment, so any
                // type code other than 0 to 3 must come with that fragment.
                menu.clear()
                menuInflater.inflate(R.menu.menu_search, menu)
                val fragment = fragment as YouTubeFragment
                fragment.context?.let { context ->
                    val activity = (context as MainActivity)
                    val actionBar = activity.supportActionBar
                    val themedContext = actionBar?.themedContext ?: context
                    val searchView = SearchView(themedContext)
                    val searchItem = menu.findItem(R.id.action_search).also {
                        it.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or MenuItem.SHOW_AS_ACTION_IF_ROOM)
                        it.actionView = searchView
                    }
                    fragment.searchItem = searchItem
                    searchView.setOnQueryTextListener(SearchQueryListener(fragment, 1))
                }
            }
        }
    }

    override fun onMenuClosed(menu: Menu) {}
}
