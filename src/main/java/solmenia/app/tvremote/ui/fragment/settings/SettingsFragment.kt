package solmenia.app.tvremote.ui.fragment.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cast.CastManager
import app.settings.listener.SettingsItemClickListener
import app.settings.listener.VibrateToggleListener
import app.ui.binding.SettingsBinding
import app.viewmodel.SettingsViewModel
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import host.RemoteHost
import tv.remote.universal.wifiremote.R

/**
 * The Settings tab: the vibration switch, find remote (shown for a Roku), upgrade and restore
 * (hidden once premium), share, contact, rate, and the privacy options (shown where UMP requires
 * them). Each row is a SettingsItemClickListener of its index.
 */
class SettingsFragment : Fragment() {
    lateinit var binding: SettingsBinding

    /** The host activity (MainActivity), kept from onAttach. */
    @JvmField
    var remoteHost: RemoteHost? = null

    val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SettingsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        remoteHost = context as RemoteHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.viewModel = viewModel
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rows in the order of the layout: vibrate, find remote, upgrade, restore, share,
        // contact, rate, privacy options.
        val rows = listOf(
            binding.buttonEight, binding.buttonTwo, binding.buttonSeven, binding.buttonFive,
            binding.buttonSix, binding.buttonOne, binding.buttonFour, binding.buttonThree
        )
        rows.forEachIndexed { index, row -> row.setOnClickListener(SettingsItemClickListener(this, index)) }
        binding.checkBox.setOnCheckedChangeListener(VibrateToggleListener())
        viewModel.soundEnabled.value = CastManager.isNetcastDevice()
        viewModel.autoUpdateEnabled.value =
            UserMessagingPlatform.getConsentInformation(requireContext()).privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }
}
