package solmenia.app.tvremote.ui.fragment.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.tvremote.adapter.MediaAdapter
import app.ui.binding.RecyclerBinding
import app.ui.fragment.BaseFragment
import app.viewmodel.SongListViewModel
import app.viewmodel.TimeRangeViewModelFactory
import solmenia.app.tvremote.model.MediaItem
import solmenia.app.tvremote.ui.activity.MainActivity
import tv.remote.universal.wifiremote.R

/**
 * The songs: all of them (the music screen's first tab), or those of one album ("album_id") or
 * one artist ("artist_id") on the songs_fragment screen. A tap casts the song (MainActivity.openMedia).
 */
class SongsFragment : BaseFragment() {
    lateinit var binding: RecyclerBinding
    lateinit var adapter: MediaAdapter

    /** The album and the artist whose songs are shown; -1 filters nothing. */
    var startMillis: Long = -1L
    var endMillis: Long = -1L

    val viewModel: SongListViewModel by lazy {
        ViewModelProvider(this, TimeRangeViewModelFactory(startMillis, endMillis))[SongListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            startMillis = it.getLong("album_id", -1L)
            endMillis = it.getLong("artist_id", -1L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_songs, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = MediaAdapter(2) { position: Any? ->
            val songs = ArrayList<MediaItem>(viewModel.songs.value.orEmpty().filterIsInstance<MediaItem>())
            (requireActivity() as MainActivity).openMedia(songs, position as Int)
        }
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        viewModel.songs.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.load(requireContext())
        return binding.root
    }
}
