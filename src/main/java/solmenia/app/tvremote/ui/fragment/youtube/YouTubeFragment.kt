package solmenia.app.tvremote.ui.fragment.youtube

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.drive.callback.FragmentMenuProvider
import app.googlephotos.FragmentSlot
import app.tvremote.adapter.LoadMoreAdapter
import app.ui.binding.BaseListBinding
import app.ui.paging.EndlessScrollListener
import app.viewmodel.MediaViewModel
import host.RemoteHost
import i6.YouTubeCallback
import tv.remote.universal.wifiremote.R

/**
 * YouTube search: the search field in the toolbar, the videos (thumbnail, title, channel) in a
 * list, more pages as it is scrolled near its end, and a tap plays the video on the connected TV
 * (YouTubeCallback; with no TV, the device list opens).
 */
class YouTubeFragment : Fragment() {
    @JvmField
    var binding: BaseListBinding? = null

    /** The toolbar's search item, set by FragmentMenuProvider. */
    @JvmField
    var searchItem: MenuItem? = null

    /** The host activity, kept from onAttach. */
    @JvmField
    var listener: RemoteHost? = null

    lateinit var youtubeAdapter: LoadMoreAdapter
    lateinit var scrollListener: EndlessScrollListener

    private val model: MediaViewModel by lazy {
        val context = requireContext().applicationContext
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MediaViewModel(context) as T
        })[MediaViewModel::class.java]
    }

    fun viewModel(): MediaViewModel = model

    fun getViewModel(): MediaViewModel = model

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as RemoteHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list: BaseListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_youtube, container, false)
        binding = list
        list.viewModel = model
        list.invalidateAll()
        list.lifecycleOwner = viewLifecycleOwner
        return list.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        youtubeAdapter = LoadMoreAdapter(2, YouTubeCallback(this, 0))
        val layout = LinearLayoutManager(requireContext())
        scrollListener = EndlessScrollListener(layout)
        scrollListener.listener = FragmentSlot(2, this)
        binding!!.recyclerView.layoutManager = layout
        binding!!.recyclerView.adapter = youtubeAdapter
        binding!!.recyclerView.addOnScrollListener(scrollListener)
        val page = YouTubeCallback(this, 1)
        model.results.observe(viewLifecycleOwner) { videos -> page.invoke(videos) }
        requireActivity().addMenuProvider(FragmentMenuProvider(this, 4), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
