package solmenia.app.tvremote.ui.fragment.imageonline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cast.CastManager
import app.drive.callback.FragmentMenuProvider
import app.googlephotos.FragmentSlot
import app.tvremote.adapter.LoadMoreAdapter
import app.ui.binding.ListHeaderBinding
import app.ui.paging.EndlessScrollListener
import app.viewmodel.MediaOwnerViewModel
import host.RemoteHost
import remote.MediaType
import solmenia.app.tvremote.model.GGImageItem
import solmenia.app.tvremote.model.MediaItem
import solmenia.app.tvremote.ui.activity.MainActivity
import tv.remote.universal.wifiremote.R

/**
 * Image search on the web (Google Custom Search): the search field in the toolbar, the results in
 * a grid of three, more pages as the grid is scrolled near its end, and a tap casts the image to
 * the connected TV (with no TV, the device list opens).
 */
class ImageOnlineFragment : Fragment() {
    @JvmField
    var binding: ListHeaderBinding? = null

    /** The toolbar's search item, set by FragmentMenuProvider. */
    @JvmField
    var searchItem: MenuItem? = null

    /** The host activity, kept from onAttach. */
    @JvmField
    var listener: RemoteHost? = null

    lateinit var imageOnlineAdapter: LoadMoreAdapter
    lateinit var scrollListener: EndlessScrollListener

    val viewModel: MediaOwnerViewModel by lazy { ViewModelProvider(this)[MediaOwnerViewModel::class.java] }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as RemoteHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list: ListHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_online, container, false)
        binding = list
        list.mViewModel = viewModel
        list.invalidateAll()
        list.lifecycleOwner = viewLifecycleOwner
        return list.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageOnlineAdapter = LoadMoreAdapter(1) { index -> castImage(index as Int) }
        val grid = GridLayoutManager(requireContext(), 3)
        scrollListener = EndlessScrollListener(grid)
        scrollListener.listener = FragmentSlot(1, this)
        binding!!.listView.layoutManager = grid
        binding!!.listView.adapter = imageOnlineAdapter
        binding!!.listView.addOnScrollListener(scrollListener)
        viewModel.results.observe(viewLifecycleOwner) { images ->
            imageOnlineAdapter.setItems(images)
            // The page is in: the scroll listener may ask for the next one.
            scrollListener.loading = false
        }
        requireActivity().addMenuProvider(FragmentMenuProvider(this, 2), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun castImage(index: Int) {
        if (CastManager.device == null) {
            MainActivity.openScreen(listener as MainActivity, 3)
            return
        }
        val image = viewModel.results.value!![index] as GGImageItem
        (listener as MainActivity).viewModelMain.castMedia(MediaItem(image.title, image.link, image.image.thumbnailLink, MediaType.IMAGE))
    }
}
