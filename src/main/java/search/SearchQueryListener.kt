package search

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment

/**
 * The search field of the image search (source 0) and the YouTube search (any other source): a
 * submitted query starts a new search and closes the field.
 */
class SearchQueryListener(private val fragment: Fragment, private val source: Int) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        if (source == 0) {
            val images = fragment as ImageOnlineFragment
            images.viewModel.search(query, false)
            images.searchItem?.collapseActionView()
        } else {
            val videos = fragment as YouTubeFragment
            videos.viewModel().search(query, false)
            videos.searchItem?.collapseActionView()
        }
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean = false
}
