package solmenia.app.tvremote.ui.fragment.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.tvremote.adapter.TabPagerAdapter
import app.ui.binding.TabPagerBinding
import app.viewmodel.ThemeViewModel2
import app.ui.base.showPages
import tv.remote.universal.wifiremote.R

/** The music screen: songs, albums and artists, three tabs over TabPagerAdapter. */
class AudioViewPagerFragment : Fragment() {
    lateinit var binding: TabPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audios, container, false)
        binding.mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ThemeViewModel2::class.java]
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        showPages(binding.tabLayout, binding.viewPager, TabPagerAdapter(this), R.string.tab_songs, R.string.tab_albums, R.string.tab_artists)
        return binding.root
    }
}
