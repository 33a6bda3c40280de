package solmenia.app.tvremote.ui.fragment.sellero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cast.CastManager
import app.sellero.CastSeekBarListener
import app.sellero.SelleRoClickListener
import app.ui.binding.PlaybackControlBinding
import app.viewmodel.MediaViewModel2
import com.connectsdk.service.capability.VolumeControl
import solmenia.app.tvremote.ui.activity.MainActivity
import tv.remote.universal.wifiremote.R

/**
 * The cast control screen (cast_control_fragment) for the video or song being cast: its art,
 * play/pause, back and forward 10 s, the position bar and the volume bar. Position, duration and
 * play state come from the TV once a second while it plays; the activity's close item (its
 * view-pager menu, shown while this screen is) stops the cast.
 */
class SelleRoFragment : Fragment() {
    lateinit var binding: PlaybackControlBinding

    val viewModel: MediaViewModel2 by lazy { ViewModelProvider(this)[MediaViewModel2::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cast_control, container, false)
        binding.viewModel = viewModel
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's names follow its layout slots: buttonNext is play/pause, buttonPrevious
        // forward, buttonShuffle replay, seekBarVolume the position bar, seekBarProgress the volume.
        binding.buttonNext.setOnClickListener(SelleRoClickListener(this, 0))
        binding.buttonPrevious.setOnClickListener(SelleRoClickListener(this, 1))
        binding.buttonShuffle.setOnClickListener(SelleRoClickListener(this, 2))
        binding.seekBarVolume.setOnSeekBarChangeListener(CastSeekBarListener(this, 0))
        binding.seekBarProgress.setOnSeekBarChangeListener(CastSeekBarListener(this, 1))
        CastManager.device?.getCapability(VolumeControl::class.java)?.getVolume(viewModel.volumeListener)
        viewModel.startProgressTimer()
        showCloseMenu(true)
    }

    override fun onDestroyView() {
        viewModel.stopProgressTimer()
        showCloseMenu(false)
        super.onDestroyView()
    }

    /** MainActivity shows its view-pager menu (close) while isViewPagerShowing is set. */
    private fun showCloseMenu(shown: Boolean) {
        val main = activity as? MainActivity ?: return
        main.viewModelMain.isViewPagerShowing.value = shown
        main.invalidateOptionsMenu()
    }

    companion object {
        /** Read by the listeners only so that this class is initialised first. */
        const val classInit: Int = 0
    }
}
