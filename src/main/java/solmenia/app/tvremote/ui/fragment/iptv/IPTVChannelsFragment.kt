package solmenia.app.tvremote.ui.fragment.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.tvremote.adapter.M3UItemAdapter
import app.ui.binding.ProgressListBinding
import app.ui.playlist.PlaylistClickCallback
import app.viewmodel.ChannelLoadError
import app.viewmodel.ChannelResponse
import app.viewmodel.StateViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import solmenia.app.tvremote.api.IPTVService
import tv.remote.universal.wifiremote.R

/**
 * A playlist's channels (fragment_iptv_channels): downloads its M3U file (IPTVService, argument
 * "url"), lists the channels with their logos (M3UItemAdapter); a tap casts one
 * (PlaylistClickCallback). A failed download shows the message and the error.
 */
class IPTVChannelsFragment : Fragment() {
    lateinit var binding: ProgressListBinding
    lateinit var viewModel: StateViewModel
    lateinit var adapter: M3UItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_iptv_channels, container, false)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[StateViewModel::class.java]
        binding.viewModel = viewModel
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = M3UItemAdapter(requireContext(), PlaylistClickCallback(this))
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        viewModel.state.observe(viewLifecycleOwner) { adapter.submitList(it as List<*>?) }
        if (viewModel.state.value == null && viewModel.loading.value != true) {
            download(requireArguments().getString("url")!!)
        }
    }

    private fun download(url: String) {
        viewModel.loading.value = true
        val onError = ChannelLoadError(viewModel, requireActivity())
        try {
            Retrofit.Builder().baseUrl(url.toHttpUrl().resolve("/")!!)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(IPTVService::class.java)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ChannelResponse(viewModel)(it) }, { onError(it) })
        } catch (e: IllegalArgumentException) {
            // Not an http(s) URL that the client can fetch.
            onError(e)
        }
    }
}
