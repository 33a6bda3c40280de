package app.ui.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.tvremote.adapter.MultiTypeMediaAdapter
import app.ui.binding.ListItemBinding
import app.ui.fragment.BaseFragment
import app.viewmodel.AlbumsLoaderViewModel
import tv.remote.universal.wifiremote.R

/**
 * The music screen's artists tab (fragment_song_artists): its binding holds AlbumsLoaderViewModel,
 * the view model that runs the artists query (LoadArtistsTask). A tap opens the artist's songs.
 */
class ThirdAudioTabFragment : BaseFragment() {
    lateinit var binding: ListItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_artists, container, false)
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[AlbumsLoaderViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = MultiTypeMediaAdapter(2)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        viewModel.albums.observe(viewLifecycleOwner) { adapter.submitList(it as List<*>) }
        viewModel.load(requireContext())
        return binding.root
    }
}
