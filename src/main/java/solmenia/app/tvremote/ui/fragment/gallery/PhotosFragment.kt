package solmenia.app.tvremote.ui.fragment.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.tvremote.adapter.MediaPagerAdapter
import app.ui.binding.ViewPagerTabsBinding
import app.viewmodel.TintViewModel
import app.ui.base.showPages
import tv.remote.universal.wifiremote.R

/** The photos screen: all photos and the photo albums, two tabs over MediaPagerAdapter. */
class PhotosFragment : Fragment() {
    lateinit var binding: ViewPagerTabsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photos, container, false)
        binding.viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TintViewModel::class.java]
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        showPages(binding.tabLayout, binding.viewPager, MediaPagerAdapter(this, true), R.string.tab_all, R.string.tab_albums)
        return binding.root
    }
}
