package solmenia.app.tvremote.ui.fragment.casts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.HomeFragmentBinding
import app.ui.binding.NativeAdBinding
import app.ui.click.IptvClickListener
import app.ui.click.TabClickListener
import app.util.PrefKeys
import app.viewmodel.AdViewModel
import app.reflect.DisplayText
import host.RemoteHost
import tv.remote.universal.wifiremote.R

/**
 * The Casts tab: one tile per feature (photos, videos, mirroring, audio, IPTV, Google Drive,
 * Google Photos, online images, YouTube), each opened by TabClickListener with its gate and ad
 * (IPTV by IptvClickListener), above the native ad container, which a premium user does not see.
 */
class CastsFragment : Fragment() {
    lateinit var binding: NativeAdBinding

    /** The host activity (MainActivity), kept from onAttach. */
    @JvmField
    var host: RemoteHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as RemoteHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val home: HomeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_casts, container, false)
        binding = home
        home.viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[AdViewModel::class.java]
        home.invalidateAll()
        home.lifecycleOwner = viewLifecycleOwner
        return home.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSix.setOnClickListener(TabClickListener(this, 0))
        binding.buttonSeven.setOnClickListener(TabClickListener(this, 1))
        binding.buttonEight.setOnClickListener(TabClickListener(this, 2))
        binding.buttonOne.setOnClickListener(TabClickListener(this, 3))
        binding.buttonTwo.setOnClickListener(TabClickListener(this, 4))
        binding.buttonThree.setOnClickListener(TabClickListener(this, 5))
        binding.buttonFour.setOnClickListener(TabClickListener(this, 6))
        binding.buttonNine.setOnClickListener(TabClickListener(this, 7))
        binding.buttonFive.setOnClickListener(IptvClickListener())
        onUpgraded()
    }

    /** A premium user (the stored premium state) sees no ad container. */
    fun onUpgraded() {
        if (DisplayText.isEnabled(PrefKeys.sharedConfig)) {
            binding.buttonContainer.visibility = View.GONE
        }
    }

    companion object {
        /** Read by the tiles' listeners only so that this class is initialised first. */
        const val REQUEST_CODE: Int = 0
        const val DEFAULT_FLAGS: Int = 0
    }
}
