package app.ui.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.touch.GridSpacingDecoration
import app.tvremote.adapter.MultiTypeMediaAdapter
import app.ui.binding.TitledListBinding
import app.ui.fragment.BaseFragment
import app.viewmodel.ArtistsLoaderViewModel
import tv.remote.universal.wifiremote.R

/**
 * The music screen's albums tab (fragment_song_albums): its binding holds ArtistsLoaderViewModel,
 * the view model that runs the albums query (AlbumLoader). A tap opens the album's songs.
 */
class SecondAudioTabFragment : BaseFragment() {
    lateinit var binding: TitledListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_albums, container, false)
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ArtistsLoaderViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = MultiTypeMediaAdapter(1)
        binding.itemList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.itemList.addItemDecoration(GridSpacingDecoration(2, 10))
        binding.itemList.adapter = adapter
        viewModel.artists.observe(viewLifecycleOwner) { adapter.submitList(it as List<*>) }
        viewModel.load(requireContext())
        return binding.root
    }
}
