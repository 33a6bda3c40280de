package solmenia.app.tvremote.ui.fragment.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.tvremote.adapter.MediaPagerAdapter
import app.ui.binding.BaseTabsBinding
import app.viewmodel.TabsViewModel
import app.ui.base.showPages
import tv.remote.universal.wifiremote.R

/** The videos screen: all videos and the video albums, two tabs over MediaPagerAdapter. */
class VideosFragment : Fragment() {
    lateinit var binding: BaseTabsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos, container, false)
        binding.viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TabsViewModel::class.java]
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        showPages(binding.tabLayout, binding.viewPager, MediaPagerAdapter(this, false), R.string.tab_all, R.string.tab_albums)
        return binding.root
    }
}
