/*
 * Builds a TV remote screen in which one data-bound view holds seven remote layouts
 * (layoutSamsung, layoutLg, layoutSony, layoutGarralia, layoutAndroidtv, layoutFiretv,
 * layoutRoku), and tints, sizes and wires each of them. onCreateView inflates the binding, tints
 * arrow and volume drawables below API 23, sizes each layout's panels from the measured size of
 * its layoutControls, and attaches layout-change, click, touch and segmented-group listeners.
 * Every listener is an app.remote.gesture class built with this fragment and an index.
 * updateDeviceGroup picks one layout's inputGroup from CastManager checks and sets it to the
 * stored control type.
 */
package solmenia.app.tvremote.ui.fragment.remote

import com.bumptech.glide.manager.m_2
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MainContentBinding
import app.cast.CastManager
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import app.util.PreferenceStore
import events.RemoteEvent
import host.RemoteHost
import id.ContextUtils
import app.remote.gesture.ClickListener
import app.remote.gesture.KeyActionHandler
import app.remote.gesture.LayoutSizeListener
import app.remote.gesture.PollTask
import app.remote.gesture.RemoteClickListener as RemoteButtonClickListener
import app.remote.gesture.RemoteButtonClickListener2
import app.remote.gesture.RemoteButtonListener
import app.remote.gesture.RemoteButtonClickListener as RemoteClickListener
import app.remote.gesture.RemoteIndexedCallback
import app.remote.gesture.RemoteKeyClickListener2 as RemoteKeyClickListener
import app.remote.gesture.RemoteKeyClickListener as RemoteKeyClickListener2
import app.remote.gesture.RemoteKeyClickListener3
import app.remote.gesture.RemoteKeyListener
import app.remote.gesture.RemoteKeyRunnable
import app.remote.gesture.RemoteLayoutListener
import app.remote.gesture.RemoteTouchListener
import app.remote.gesture.SwipeGestureAction
import app.remote.gesture.SwipeGestureHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.remote.universal.wifiremote.R
import app.viewmodel.RemoteControlViewModel
import java.util.Timer

class RemoteFragment : Fragment() {
    @JvmField var scrollTask: PollTask? = null
    /**
     * Assigned in onCreateView. Every adjust and setup method and updateDeviceGroup dereference
     * it, so calling any of them before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainContentBinding
    @JvmField
    var listener: RemoteHost? = null
    /**
     * touching, moved, multiTouch, downX, downY, the scroll offsets and actTime are declared here
     * and not read or written by any other line of this class; all start at false or zero.
     */
    @JvmField var touching = false
    @JvmField var moved = false
    @JvmField var multiTouch = false
    @JvmField var downX: Float = 0.0f
    @JvmField var downY: Float = 0.0f
    @JvmField var scrollOffsetX: Int = 0
    @JvmField var scrollOffsetY: Int = 0
    @JvmField var actTime: Long = 0
    /**
     * Created on first access through a ViewModelProvider scoped to this fragment, so the same
     * RemoteControlViewModel instance comes back after a configuration change. The first access is
     * in onCreateView, where it is handed to the binding.
     */
    val viewModel: RemoteControlViewModel by lazy {
        ViewModelProvider(this)[RemoteControlViewModel::class.java]
    }
    /**
     * Starts true and, like the gesture fields above, is only declared in this class.
     */
    @JvmField var canAct = true
    @JvmField
    var lastX = Float.NaN
    @JvmField
    var lastY = Float.NaN
    /**
     * A java.util.Timer starts its own background thread when it is constructed, so each fragment
     * instance owns one timer thread from creation on, and tasks scheduled on it run off the main
     * thread.
     */
    @JvmField val scrollTimer: Timer = Timer()
    @JvmField
    var initialLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the hosting context implements RemoteHost, so
        // this fragment can only be attached to such a host.
        listener = context as RemoteHost
    }

    /**
     * EventBus calls this on the main thread and only while the fragment is registered, between
     * onStart and onStop, by which point binding is already assigned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoteEvent) {
        // refresh runs before updateDeviceGroup, the same order onViewCreated uses.
        viewModel.refresh()
        updateDeviceGroup()
    }

    /**
     * Order matters: the binding must exist before tinting, sizing and wiring, and the adjust
     * methods must run before the layout listeners are added, because each adjust call may
     * register its own listener on the same layoutControls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is set inside apply, so it is bound before any other step touches the
        // views.
        binding = MainContentBinding.inflate(inflater, container, false).apply {
            viewModel = this@RemoteFragment.viewModel
        }
        // With the view lifecycle as owner, LiveData observed by binding expressions stops
        // updating when the view is destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Below API 23 each listed button gets its compound drawables filtered with tint_button;
        // from API 23 on they keep whatever the layout defines. layoutRoku contributes six buttons
        // here and layoutFiretv only its four arrows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tintCompoundDrawables(binding.layoutSamsung.btnVolUp)
            tintCompoundDrawables(binding.layoutSamsung.btnVolDown)
            tintCompoundDrawables(binding.layoutSamsung.btnChUp)
            tintCompoundDrawables(binding.layoutSamsung.btnChDown)
            tintCompoundDrawables(binding.layoutSamsung.btnUp)
            tintCompoundDrawables(binding.layoutSamsung.btnDown)
            tintCompoundDrawables(binding.layoutSamsung.btnLeft)
            tintCompoundDrawables(binding.layoutSamsung.btnRight)

            tintCompoundDrawables(binding.layoutLg.btnVolUp)
            tintCompoundDrawables(binding.layoutLg.btnVolDown)
            tintCompoundDrawables(binding.layoutLg.btnChUp)
            tintCompoundDrawables(binding.layoutLg.btnChDown)
            tintCompoundDrawables(binding.layoutLg.btnUp)
            tintCompoundDrawables(binding.layoutLg.btnDown)
            tintCompoundDrawables(binding.layoutLg.btnLeft)
            tintCompoundDrawables(binding.layoutLg.btnRight)

            tintCompoundDrawables(binding.layoutSony.btnVolUp)
            tintCompoundDrawables(binding.layoutSony.btnVolDown)
            tintCompoundDrawables(binding.layoutSony.btnChUp)
            tintCompoundDrawables(binding.layoutSony.btnChDown)
            tintCompoundDrawables(binding.layoutSony.btnUp)
            tintCompoundDrawables(binding.layoutSony.btnDown)
            tintCompoundDrawables(binding.layoutSony.btnLeft)
            tintCompoundDrawables(binding.layoutSony.btnRight)

            tintCompoundDrawables(binding.layoutGarralia.btnVolUp)
            tintCompoundDrawables(binding.layoutGarralia.btnVolDown)
            tintCompoundDrawables(binding.layoutGarralia.btnChUp)
            tintCompoundDrawables(binding.layoutGarralia.btnChDown)
            tintCompoundDrawables(binding.layoutGarralia.btnUp)
            tintCompoundDrawables(binding.layoutGarralia.btnDown)
            tintCompoundDrawables(binding.layoutGarralia.btnLeft)
            tintCompoundDrawables(binding.layoutGarralia.btnRight)

            tintCompoundDrawables(binding.layoutAndroidtv.btnVolUp)
            tintCompoundDrawables(binding.layoutAndroidtv.btnVolDown)
            tintCompoundDrawables(binding.layoutAndroidtv.btnChUp)
            tintCompoundDrawables(binding.layoutAndroidtv.btnChDown)
            tintCompoundDrawables(binding.layoutAndroidtv.btnUp)
            tintCompoundDrawables(binding.layoutAndroidtv.btnDown)
            tintCompoundDrawables(binding.layoutAndroidtv.btnLeft)
            tintCompoundDrawables(binding.layoutAndroidtv.btnRight)

            tintCompoundDrawables(binding.layoutRoku.btnUp)
            tintCompoundDrawables(binding.layoutRoku.btnDown)
            tintCompoundDrawables(binding.layoutRoku.btnLeft)
            tintCompoundDrawables(binding.layoutRoku.btnRight)
            tintCompoundDrawables(binding.layoutRoku.btnVolUp)
            tintCompoundDrawables(binding.layoutRoku.btnVolDown)

            tintCompoundDrawables(binding.layoutFiretv.btnUp)
            tintCompoundDrawables(binding.layoutFiretv.btnDown)
            tintCompoundDrawables(binding.layoutFiretv.btnLeft)
            tintCompoundDrawables(binding.layoutFiretv.btnRight)
        }

        // A freshly inflated view has not been laid out, so ViewCompat.isLaidOut is false and each
        // of these calls registers its LayoutSizeListener instead of sizing anything on this pass.
        adjustSamsungLayout()
        adjustLgLayout()
        adjustGarraliaLayout()
        adjustSonyLayout()
        adjustAndroidTvLayout()
        adjustFireTvLayout()
        adjustRokuLayout()
        // RemoteLayoutListener indices run 0 to 6 in the order layoutSamsung, layoutLg,
        // layoutSony, layoutGarralia, layoutAndroidtv, layoutFiretv, layoutRoku. This differs from
        // the LayoutSizeListener indices used in the adjust methods, so keep each index paired
        // with its own layout.
        binding.layoutSamsung.layoutControls.addOnLayoutChangeListener(RemoteLayoutListener(this, 0))
        binding.layoutLg.layoutControls.addOnLayoutChangeListener(RemoteLayoutListener(this, 1))
        binding.layoutSony.layoutControls.addOnLayoutChangeListener(RemoteLayoutListener(this, 2))
        binding.layoutGarralia.layoutControls.addOnLayoutChangeListener(RemoteLayoutListener(this, 3))
        binding.layoutAndroidtv.layoutControls.addOnLayoutChangeListener(RemoteLayoutListener(this, 4))
        binding.layoutFiretv.layoutControls.addOnLayoutChangeListener(RemoteLayoutListener(this, 5))
        binding.layoutRoku.layoutControls.addOnLayoutChangeListener(RemoteLayoutListener(this, 6))

        // Runs after binding is assigned and only once per onCreateView, so each view receives its
        // listener a single time.
        setupListeners()

        // Touch areas of the remote layouts
        binding.layoutSamsung.divider2.setOnTouchListener(SwipeGestureAction(this, 0))
        // SwipeGestureAction indices 0 to 4 go to layoutSamsung, layoutFiretv, layoutSony,
        // layoutRoku and layoutGarralia in that order; layoutAndroidtv uses SwipeGestureHandler,
        // which takes no index.
        binding.layoutFiretv.touchpadView.setOnTouchListener(SwipeGestureAction(this, 1))
        binding.layoutSony.divider2.setOnTouchListener(SwipeGestureAction(this, 2))
        binding.layoutAndroidtv.divider2.setOnTouchListener(SwipeGestureHandler(this))
        binding.layoutRoku.touchpadView.setOnTouchListener(SwipeGestureAction(this, 3))
        binding.layoutGarralia.divider2.setOnTouchListener(SwipeGestureAction(this, 4))
        // layoutSamsung gets a second touch area on divider besides its swipe area on divider2.
        // layoutLg has only divider3, with RemoteTouchListener index 1, and is the only layout
        // without a swipe listener.
        binding.layoutSamsung.divider.setOnTouchListener(RemoteTouchListener(this, 0))
        binding.layoutLg.divider3.setOnTouchListener(RemoteTouchListener(this, 1))
        return binding.root
    }

    /**
     * Requires the fragment to be attached, because resources is read inside the loop.
     */
    fun tintCompoundDrawables(button: Button) {
        // Button.getCompoundDrawables returns four slots (left, top, right, bottom), and any slot
        // the button has no drawable for is null.
        val drawables = button.compoundDrawables
        for (drawable in drawables) {
            // The safe call skips empty slots. SRC_ATOP keeps each drawable's alpha and paints its
            // visible pixels in the tint_button color.
            drawable?.setColorFilter(resources.getColor(R.color.tint_button), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Sizes topLayout and bottomRowLayout of layoutAndroidtv from the measured size of
     * layoutControls. If the controls have not been laid out or a layout is pending, it registers
     * LayoutSizeListener index 0 and sizes nothing on this call.
     */
    fun adjustAndroidTvLayout() {
        val controls = binding.layoutAndroidtv.layoutControls
        // Before a first layout, or while one is pending, measuredWidth and measuredHeight can be
        // zero or stale, which is why sizing waits for both conditions.
        if (ViewCompat.isLaidOut(controls) && !controls.isLayoutRequested) {
            val maxTopWidth = ContextUtils.dpToPx(requireContext(), 260.0f).toInt()
            // topLayout width is the smallest of the controls' width, their height and 260 dp. For
            // example, on a 1080 x 1000 px area where 260 dp is 520 px, it gets min(1000, 520) =
            // 520 px.
            val topWidth = Math.min(Math.min(controls.measuredWidth, controls.measuredHeight), maxTopWidth)
            val topParams =
                binding.layoutAndroidtv.topLayout.layoutParams as ConstraintLayout.LayoutParams
            topParams.width = topWidth
            // Assigning layoutParams back, rather than only mutating the object, makes the view
            // request a new layout, so the width takes effect.
            binding.layoutAndroidtv.topLayout.layoutParams = topParams
            val context = requireContext()
            val spacingUnit = ContextUtils.dpToPx(context, 10.0f).toInt()
            val measuredHeight = controls.measuredHeight
            val verticalSpacing = spacingUnit * 3
            // The width formula is the inverse of the height formula below, so uncapped the bottom
            // row fills the full height. Example with a 20 px spacing unit and a 1000 px height:
            // verticalSpacing 60, sumHeight (1000 - 60) * 3 / 4 = 705, and num 705 + 40 = 745.
            val sumHeight = (measuredHeight - verticalSpacing) * 3 / 4
            val horizontalSpacing = spacingUnit * 2
            val num = sumHeight + horizontalSpacing
            val sideSpace = ContextUtils.dpToPx(requireContext(), 120.0f).toInt()
            // num is limited first by the width less 120 dp, then by 280 dp. With 1080 px width
            // and a 240 px side space the first bound is 840, so 745 stays; if 280 dp is 560 px,
            // min2 becomes 560.
            val min2 = Math.min(
                if (num >= controls.measuredWidth - sideSpace) controls.measuredWidth - sideSpace else num,
                ContextUtils.dpToPx(requireContext(), 280.0f).toInt()
            )
            // For min2 560 this gives (520 * 4 / 3) + 60 = 693 + 60 = 753 px. For an uncapped 745
            // it gives 705 * 4 / 3 + 60 = 1000, the full height. Integer division can lose a pixel
            // on other inputs.
            val bottomHeight = (min2 - horizontalSpacing) * 4 / 3 + verticalSpacing
            val bottomParams =
                binding.layoutAndroidtv.bottomRowLayout.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.width = min2
            bottomParams.height = bottomHeight
            binding.layoutAndroidtv.bottomRowLayout.layoutParams = bottomParams
            return
        }
        // The listener is registered only on this pending branch; the sizing branch above returns
        // before reaching it.
        controls.addOnLayoutChangeListener(LayoutSizeListener(this, 0))
    }

    /**
     * Same guard as the other adjust methods, written inverted with an early return. The pending
     * branch registers LayoutSizeListener index 1.
     */
    fun adjustFireTvLayout() {
        val controls = binding.layoutFiretv.layoutControls
        if (!ViewCompat.isLaidOut(controls) || controls.isLayoutRequested) {
            controls.addOnLayoutChangeListener(LayoutSizeListener(this, 1))
            return
        }
        // densityDpi / 160 is the display density, so this converts 70 dp to pixels; at 480 dpi it
        // is 3 * 70 = 210 px.
        val sideSpace = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70.0f).toInt()
        // Example: 1080 px wide and 1500 px tall gives min(1080 - 210, 1500) = 870 px. That width
        // goes to both topLayout and centerLayout, so the two always share one width.
        val min2 = Math.min(controls.measuredWidth - sideSpace, controls.measuredHeight)
        val remoteTopParams =
            binding.layoutFiretv.topLayout.layoutParams as ConstraintLayout.LayoutParams
        remoteTopParams.width = min2
        binding.layoutFiretv.topLayout.layoutParams = remoteTopParams
        val centerParams =
            binding.layoutFiretv.centerLayout.layoutParams as ConstraintLayout.LayoutParams
        centerParams.width = min2
        binding.layoutFiretv.centerLayout.layoutParams = centerParams
    }

    /**
     * Same computation as adjustAndroidTvLayout, with the same 260 dp top cap and 280 dp bottom
     * cap, applied to layoutLg; the pending branch registers LayoutSizeListener index 2.
     */
    fun adjustLgLayout() {
        val controls = binding.layoutLg.layoutControls
        if (ViewCompat.isLaidOut(controls) && !controls.isLayoutRequested) {
            val maxTopWidth = ContextUtils.dpToPx(requireContext(), 260.0f).toInt()
            val topWidth = Math.min(Math.min(controls.measuredWidth, controls.measuredHeight), maxTopWidth)
            val topParams =
                binding.layoutLg.topLayout.layoutParams as ConstraintLayout.LayoutParams
            topParams.width = topWidth
            binding.layoutLg.topLayout.layoutParams = topParams
            val context = requireContext()
            val spacingUnit = ContextUtils.dpToPx(context, 10.0f).toInt()
            val measuredHeight = controls.measuredHeight
            val verticalSpacing = spacingUnit * 3
            val sumHeight = (measuredHeight - verticalSpacing) * 3 / 4
            val horizontalSpacing = spacingUnit * 2
            val num = sumHeight + horizontalSpacing
            val sideSpace = ContextUtils.dpToPx(requireContext(), 120.0f).toInt()
            val min2 = Math.min(
                if (num >= controls.measuredWidth - sideSpace) controls.measuredWidth - sideSpace else num,
                ContextUtils.dpToPx(requireContext(), 280.0f).toInt()
            )
            val bottomHeight = (min2 - horizontalSpacing) * 4 / 3 + verticalSpacing
            val bottomParams =
                binding.layoutLg.bottomRowLayout.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.width = min2
            bottomParams.height = bottomHeight
            binding.layoutLg.bottomRowLayout.layoutParams = bottomParams
            return
        }
        controls.addOnLayoutChangeListener(LayoutSizeListener(this, 2))
    }

    /**
     * Sizes only remoteLayout, to the smallest of the controls' width less 70 dp, their height,
     * and 350 dp. The pending branch registers LayoutSizeListener index 3.
     */
    fun adjustRokuLayout() {
        val controls = binding.layoutRoku.layoutControls
        if (!ViewCompat.isLaidOut(controls) || controls.isLayoutRequested) {
            controls.addOnLayoutChangeListener(LayoutSizeListener(this, 3))
            return
        }
        val sideSpace = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70.0f).toInt()
        // Same density conversion as the 70 dp side space; at 480 dpi the cap is 3 * 350 = 1050
        // px.
        val maxWidth = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 350.0f).toInt()
        // On a 1080 x 1500 px area at 480 dpi: min(min(870, 1500), 1050) = 870 px. On a wider 1400
        // px area the 1050 px cap wins, because 1400 - 210 = 1190.
        val min2 = Math.min(Math.min(controls.measuredWidth - sideSpace, controls.measuredHeight), maxWidth)
        val remoteParams =
            binding.layoutRoku.remoteLayout.layoutParams as ConstraintLayout.LayoutParams
        remoteParams.width = min2
        binding.layoutRoku.remoteLayout.layoutParams = remoteParams
    }

    /**
     * Same computation as adjustLgLayout, applied to layoutSamsung, except for the bottom-row cap;
     * the pending branch registers LayoutSizeListener index 5.
     */
    fun adjustSamsungLayout() {
        val controls = binding.layoutSamsung.layoutControls
        if (ViewCompat.isLaidOut(controls) && !controls.isLayoutRequested) {
            val maxTopWidth = ContextUtils.dpToPx(requireContext(), 260.0f).toInt()
            val topWidth = Math.min(Math.min(controls.measuredWidth, controls.measuredHeight), maxTopWidth)
            val topParams =
                binding.layoutSamsung.topLayout.layoutParams as ConstraintLayout.LayoutParams
            topParams.width = topWidth
            binding.layoutSamsung.topLayout.layoutParams = topParams
            val context = requireContext()
            val spacingUnit = ContextUtils.dpToPx(context, 10.0f).toInt()
            val measuredHeight = controls.measuredHeight
            val verticalSpacing = spacingUnit * 3
            val sumHeight = (measuredHeight - verticalSpacing) * 3 / 4
            val horizontalSpacing = spacingUnit * 2
            val num = sumHeight + horizontalSpacing
            val sideSpace = ContextUtils.dpToPx(requireContext(), 120.0f).toInt()
            // Here the bottom-row width is capped at 260 dp, the same as the top cap, where the
            // other three layouts that use this formula cap it at 280 dp.
            val min2 = Math.min(
                if (num >= controls.measuredWidth - sideSpace) controls.measuredWidth - sideSpace else num,
                ContextUtils.dpToPx(requireContext(), 260.0f).toInt()
            )
            val bottomHeight = (min2 - horizontalSpacing) * 4 / 3 + verticalSpacing
            val bottomParams =
                binding.layoutSamsung.bottomRowLayout.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.width = min2
            bottomParams.height = bottomHeight
            binding.layoutSamsung.bottomRowLayout.layoutParams = bottomParams
            return
        }
        controls.addOnLayoutChangeListener(LayoutSizeListener(this, 5))
    }

    /**
     * Same computation and caps as adjustLgLayout, applied to layoutSony; the pending branch
     * registers LayoutSizeListener index 4.
     */
    fun adjustSonyLayout() {
        val controls = binding.layoutSony.layoutControls
        if (ViewCompat.isLaidOut(controls) && !controls.isLayoutRequested) {
            val maxTopWidth = ContextUtils.dpToPx(requireContext(), 260.0f).toInt()
            val topWidth = Math.min(Math.min(controls.measuredWidth, controls.measuredHeight), maxTopWidth)
            val topParams =
                binding.layoutSony.topLayout.layoutParams as ConstraintLayout.LayoutParams
            topParams.width = topWidth
            binding.layoutSony.topLayout.layoutParams = topParams
            val context = requireContext()
            val spacingUnit = ContextUtils.dpToPx(context, 10.0f).toInt()
            val measuredHeight = controls.measuredHeight
            val verticalSpacing = spacingUnit * 3
            val sumHeight = (measuredHeight - verticalSpacing) * 3 / 4
            val horizontalSpacing = spacingUnit * 2
            val num = sumHeight + horizontalSpacing
            val sideSpace = ContextUtils.dpToPx(requireContext(), 120.0f).toInt()
            val min2 = Math.min(
                if (num >= controls.measuredWidth - sideSpace) controls.measuredWidth - sideSpace else num,
                ContextUtils.dpToPx(requireContext(), 280.0f).toInt()
            )
            val bottomHeight = (min2 - horizontalSpacing) * 4 / 3 + verticalSpacing
            val bottomParams =
                binding.layoutSony.bottomRowLayout.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.width = min2
            bottomParams.height = bottomHeight
            binding.layoutSony.bottomRowLayout.layoutParams = bottomParams
            return
        }
        controls.addOnLayoutChangeListener(LayoutSizeListener(this, 4))
    }

    /**
     * Same computation and caps as adjustLgLayout, applied to layoutGarralia; the pending branch
     * registers LayoutSizeListener index 6.
     */
    fun adjustGarraliaLayout() {
        val controls = binding.layoutGarralia.layoutControls
        if (ViewCompat.isLaidOut(controls) && !controls.isLayoutRequested) {
            val maxTopWidth = ContextUtils.dpToPx(requireContext(), 260.0f).toInt()
            val topWidth = Math.min(Math.min(controls.measuredWidth, controls.measuredHeight), maxTopWidth)
            val topParams =
                binding.layoutGarralia.topLayout.layoutParams as ConstraintLayout.LayoutParams
            topParams.width = topWidth
            binding.layoutGarralia.topLayout.layoutParams = topParams
            val context = requireContext()
            val spacingUnit = ContextUtils.dpToPx(context, 10.0f).toInt()
            val measuredHeight = controls.measuredHeight
            val verticalSpacing = spacingUnit * 3
            val sumHeight = (measuredHeight - verticalSpacing) * 3 / 4
            val horizontalSpacing = spacingUnit * 2
            val num = sumHeight + horizontalSpacing
            val sideSpace = ContextUtils.dpToPx(requireContext(), 120.0f).toInt()
            val min2 = Math.min(
                if (num >= controls.measuredWidth - sideSpace) controls.measuredWidth - sideSpace else num,
                ContextUtils.dpToPx(requireContext(), 280.0f).toInt()
            )
            val bottomHeight = (min2 - horizontalSpacing) * 4 / 3 + verticalSpacing
            val bottomParams =
                binding.layoutGarralia.bottomRowLayout.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.width = min2
            bottomParams.height = bottomHeight
            binding.layoutGarralia.bottomRowLayout.layoutParams = bottomParams
            return
        }
        controls.addOnLayoutChangeListener(LayoutSizeListener(this, 6))
    }

    /** Moves the segmented group of the active remote layout to the stored control type. */
    fun updateDeviceGroup() {
        initialLoad = false
        // Branches are tested from top to bottom and the first true one wins, so a session
        // matching several CastManager checks gets the earliest listed layout. With no match,
        // layoutRoku's group is used, the same as for the isNetcastDevice case.
        val group: SegmentedButtonGroup = when {
            CastManager.isNetcastDevice() -> {
                binding.layoutRoku.inputGroup
            }

            CastManager.isDialDevice() -> {
                binding.layoutFiretv.inputGroup
            }

            CastManager.trackSamsungDevice() -> {
                binding.layoutSamsung.inputGroup
            }

            CastManager.isSsdpDevice() -> {
                binding.layoutLg.inputGroup
            }

            CastManager.isCustomSession -> {
                binding.layoutSony.inputGroup
            }

            CastManager.isYoutube -> {
                binding.layoutGarralia.inputGroup
            }

            CastManager.isBrowsing -> {
                binding.layoutAndroidtv.inputGroup
            }
            else -> {
                binding.layoutRoku.inputGroup
            }
        }
        // The second argument turns off animation, so the group jumps straight to the stored
        // index. PreferenceStore.instance must be set before this runs, or the !! throws
        // NullPointerException.
        group.setPosition(PreferenceStore.instance!!.typeControl, false)
        // RemoteKeyRunnable index 0 runs on the main thread 500 ms later. Each call posts its own
        // runnable, so view creation, which calls this from both onViewCreated and
        // onViewStateRestored, queues two of them.
        Handler(Looper.getMainLooper()).postDelayed(RemoteKeyRunnable(this, 0), 500L)
    }

    /**
     * Paired with onStop, so RemoteEvent is received only while the fragment is started. The
     * pairing also avoids a second register call, which EventBus rejects with an exception.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first call site of updateDeviceGroup, so initialLoad turns false here.
        // refresh runs first, matching onEvent.
        viewModel.refresh()
        updateDeviceGroup()
    }

    /**
     * Runs after onViewCreated and after saved view state is applied, so on creation
     * updateDeviceGroup runs twice, and this call sets the stored type over whatever state
     * restoration set.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        updateDeviceGroup()
    }

    companion object {
        const val TYPE_REMOTE: Int = 0
        // The listeners read these static fields only so that this class is initialised first
        // (left by the shrinker); each holds TYPE_REMOTE.
        @JvmField val initMarker: Int = TYPE_REMOTE
        @JvmField val CLASS_INIT: Int = TYPE_REMOTE
        @JvmField val classInitTrigger: Int = TYPE_REMOTE
        @JvmField val CLASS_MARKER: Int = TYPE_REMOTE
    }

    /**
     * Wires layoutAndroidtv with two listener classes. RemoteKeyListener takes indices 0 to 21
     * here, its 22 to 29 going to layoutLg; RemoteKeyClickListener3 takes 8 to 29, its 0 to 7
     * going to layoutFiretv. A class and index pair identifies a handler, so the same number under
     * two classes, such as 18 on okButton and nextImage, is not the same action.
     */
    fun setupAndroidTvListeners() {
        val list = binding.layoutAndroidtv

        list.keyboardImage.setOnClickListener(RemoteKeyClickListener3(this, 8))
        list.infoImage.setOnClickListener(RemoteKeyClickListener3(this, 19))
        list.prevButton.setOnClickListener(RemoteKeyListener(this, 0))
        list.dotButton.setOnClickListener(RemoteKeyListener(this, 11))
        list.homeButton.setOnClickListener(RemoteKeyListener(this, 16))
        list.stopButton.setOnClickListener(RemoteKeyListener(this, 17))
        list.okButton.setOnClickListener(RemoteKeyListener(this, 18))
        list.forwardButton.setOnClickListener(RemoteKeyListener(this, 19))
        list.btnUp.setOnClickListener(RemoteKeyListener(this, 20))
        list.btnDown.setOnClickListener(RemoteKeyListener(this, 21))
        list.btnLeft.setOnClickListener(RemoteKeyClickListener3(this, 9))
        list.btnRight.setOnClickListener(RemoteKeyClickListener3(this, 10))
        list.rewindButton.setOnClickListener(RemoteKeyClickListener3(this, 11))
        list.homeTextButton.setOnClickListener(RemoteKeyClickListener3(this, 12))
        list.recordButton.setOnClickListener(RemoteKeyClickListener3(this, 13))
        list.deleteButton.setOnClickListener(RemoteKeyClickListener3(this, 14))
        list.upButton.setOnClickListener(RemoteKeyClickListener3(this, 15))
        list.micImage.setOnClickListener(RemoteKeyClickListener3(this, 16))
        list.searchImage.setOnClickListener(RemoteKeyClickListener3(this, 17))
        list.nextImage.setOnClickListener(RemoteKeyClickListener3(this, 18))
        list.muteImage.setOnClickListener(RemoteKeyClickListener3(this, 20))
        list.doneImage.setOnClickListener(RemoteKeyClickListener3(this, 21))
        list.voiceImage.setOnClickListener(RemoteKeyClickListener3(this, 22))
        list.sourceButton.setOnClickListener(RemoteKeyClickListener3(this, 23))
        list.btnVolDown.setOnClickListener(RemoteKeyClickListener3(this, 24))
        list.btnVolUp.setOnClickListener(RemoteKeyClickListener3(this, 25))
        list.btnChDown.setOnClickListener(RemoteKeyClickListener3(this, 26))
        list.btnChUp.setOnClickListener(RemoteKeyClickListener3(this, 27))
        list.zeroButton.setOnClickListener(RemoteKeyClickListener3(this, 28))
        list.downButton.setOnClickListener(RemoteKeyClickListener3(this, 29))
        // powerButton through numberFourButton take RemoteKeyListener 1 to 10 in order. Indices 0
        // and 11 to 21 sit on the buttons wired above and below them, so a new button needs an
        // unused index, not the next line's.
        list.powerButton.setOnClickListener(RemoteKeyListener(this, 1))
        list.muteButton.setOnClickListener(RemoteKeyListener(this, 2))
        list.volumeUpButton.setOnClickListener(RemoteKeyListener(this, 3))
        list.volumeDownButton.setOnClickListener(RemoteKeyListener(this, 4))
        list.channelUpButton.setOnClickListener(RemoteKeyListener(this, 5))
        list.channelDownButton.setOnClickListener(RemoteKeyListener(this, 6))
        list.numberOneButton.setOnClickListener(RemoteKeyListener(this, 7))
        list.numberTwoButton.setOnClickListener(RemoteKeyListener(this, 8))
        list.numberThreeButton.setOnClickListener(RemoteKeyListener(this, 9))
        list.numberFourButton.setOnClickListener(RemoteKeyListener(this, 10))
        list.rewindTextButton.setOnClickListener(RemoteKeyListener(this, 12))
        list.settingsImage.setOnClickListener(RemoteKeyListener(this, 13))
        list.gridImage.setOnClickListener(RemoteKeyListener(this, 14))
        list.backButtonImage.setOnClickListener(RemoteKeyListener(this, 15))
        // Group callbacks use RemoteIndexedCallback 0 to 7 across all layouts, one per inputGroup,
        // plus 4 for layoutSamsung's modeGroup; this layout holds 1.
        list.inputGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 1))
    }

    /**
     * Because of the import aliases, RemoteClickListener here is the class
     * app.remote.gesture.RemoteButtonClickListener, and on layoutLg it covers every index from 0
     * to 29. RemoteButtonClickListener2 takes 0 to 6 here, leaving 7 to 29 to layoutSamsung, and
     * RemoteKeyListener takes 22 to 29.
     */
    fun setupLgListeners() {
        val list = binding.layoutLg

        list.keyboardImage.setOnClickListener(RemoteKeyListener(this, 22))
        list.infoImage.setOnClickListener(RemoteClickListener(this, 3))
        list.prevButton.setOnClickListener(RemoteClickListener(this, 14))
        list.dotButton.setOnClickListener(RemoteClickListener(this, 25))
        // layoutLg wires selectButton and skipButton where other layouts wire okButton and
        // forwardButton, so the same RemoteButtonClickListener2 slots 3 and 4 land on differently
        // named views.
        list.homeButton.setOnClickListener(RemoteButtonClickListener2(this, 1))
        list.stopButton.setOnClickListener(RemoteButtonClickListener2(this, 2))
        list.selectButton.setOnClickListener(RemoteButtonClickListener2(this, 3))
        list.skipButton.setOnClickListener(RemoteButtonClickListener2(this, 4))
        list.btnUp.setOnClickListener(RemoteButtonClickListener2(this, 5))
        list.btnDown.setOnClickListener(RemoteButtonClickListener2(this, 6))
        list.btnLeft.setOnClickListener(RemoteKeyListener(this, 23))
        list.btnRight.setOnClickListener(RemoteKeyListener(this, 24))
        list.rewindButton.setOnClickListener(RemoteKeyListener(this, 25))
        list.homeTextButton.setOnClickListener(RemoteKeyListener(this, 26))
        list.recordButton.setOnClickListener(RemoteKeyListener(this, 27))
        list.deleteButton.setOnClickListener(RemoteKeyListener(this, 28))
        list.upButton.setOnClickListener(RemoteKeyListener(this, 29))
        list.micImage.setOnClickListener(RemoteClickListener(this, 0))
        list.searchImage.setOnClickListener(RemoteClickListener(this, 1))
        list.nextImage.setOnClickListener(RemoteClickListener(this, 2))
        list.muteImage.setOnClickListener(RemoteClickListener(this, 4))
        list.doneImage.setOnClickListener(RemoteClickListener(this, 5))
        list.voiceImage.setOnClickListener(RemoteClickListener(this, 6))
        list.sourceButton.setOnClickListener(RemoteClickListener(this, 7))
        list.btnVolDown.setOnClickListener(RemoteClickListener(this, 8))
        list.btnVolUp.setOnClickListener(RemoteClickListener(this, 9))
        list.btnChDown.setOnClickListener(RemoteClickListener(this, 10))
        list.btnChUp.setOnClickListener(RemoteClickListener(this, 11))
        list.zeroButton.setOnClickListener(RemoteClickListener(this, 12))
        list.downButton.setOnClickListener(RemoteClickListener(this, 13))
        list.powerButton.setOnClickListener(RemoteClickListener(this, 15))
        list.muteButton.setOnClickListener(RemoteClickListener(this, 16))
        list.volumeUpButton.setOnClickListener(RemoteClickListener(this, 17))
        list.volumeDownButton.setOnClickListener(RemoteClickListener(this, 18))
        list.channelUpButton.setOnClickListener(RemoteClickListener(this, 19))
        list.channelDownButton.setOnClickListener(RemoteClickListener(this, 20))
        list.numberOneButton.setOnClickListener(RemoteClickListener(this, 21))
        list.numberTwoButton.setOnClickListener(RemoteClickListener(this, 22))
        list.numberThreeButton.setOnClickListener(RemoteClickListener(this, 23))
        list.numberFourButton.setOnClickListener(RemoteClickListener(this, 24))
        list.extraNumberButton.setOnClickListener(RemoteClickListener(this, 26))
        list.rewindTextButton.setOnClickListener(RemoteClickListener(this, 27))
        list.settingsImage.setOnClickListener(RemoteClickListener(this, 28))
        list.gridImage.setOnClickListener(RemoteClickListener(this, 29))
        // backButtonImage takes index 0 of RemoteButtonClickListener2, completing its 0 to 6 range
        // on this layout.
        list.backButtonImage.setOnClickListener(RemoteButtonClickListener2(this, 0))
        // Input group callback for layoutLg, RemoteIndexedCallback index 2.
        list.inputGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 2))
    }

    /**
     * Wires layoutRoku, layoutSamsung, layoutSony and layoutFiretv inline and the other three
     * through helper methods. The imports swap names: RemoteKeyClickListener is the class
     * RemoteKeyClickListener2 and the reverse, and RemoteButtonClickListener is the class
     * RemoteClickListener and the reverse. Check the import block before adding a listener under
     * one of these names.
     */
    fun setupListeners() {
        val roku = binding.layoutRoku
        // ClickListener indices 16 to 29 belong to layoutRoku and 0 to 15 to layoutGarralia, so
        // the two layouts share one range without overlap.
        roku.powerButton.setOnClickListener(ClickListener(this, 16))
        roku.homeButton.setOnClickListener(ClickListener(this, 27))
        // RemoteKeyClickListener, the aliased class, takes 0 to 7 here for backButton, okButton,
        // the four arrows, replayButton and optionsButton, and is used on no other layout.
        roku.backButton.setOnClickListener(RemoteKeyClickListener(this, 0))
        roku.okButton.setOnClickListener(RemoteKeyClickListener(this, 1))
        roku.btnUp.setOnClickListener(RemoteKeyClickListener(this, 2))
        roku.btnDown.setOnClickListener(RemoteKeyClickListener(this, 3))
        roku.btnLeft.setOnClickListener(RemoteKeyClickListener(this, 4))
        roku.btnRight.setOnClickListener(RemoteKeyClickListener(this, 5))
        roku.replayButton.setOnClickListener(RemoteKeyClickListener(this, 6))
        roku.optionsButton.setOnClickListener(RemoteKeyClickListener(this, 7))
        roku.muteButton.setOnClickListener(ClickListener(this, 17))
        roku.rewindButton.setOnClickListener(ClickListener(this, 18))
        roku.playButton.setOnClickListener(ClickListener(this, 19))
        roku.fastForwardButton.setOnClickListener(ClickListener(this, 20))
        roku.inputButton.setOnClickListener(ClickListener(this, 21))
        roku.btnVolDown.setOnClickListener(ClickListener(this, 22))
        roku.btnVolUp.setOnClickListener(ClickListener(this, 23))
        roku.keyboardButton.setOnClickListener(ClickListener(this, 24))
        roku.searchButton.setOnClickListener(ClickListener(this, 25))
        roku.voiceButton.setOnClickListener(ClickListener(this, 26))
        roku.channelButton.setOnClickListener(ClickListener(this, 28))
        roku.sourceButton.setOnClickListener(ClickListener(this, 29))
        // layoutRoku's group holds RemoteIndexedCallback 7, the highest group index.
        roku.inputGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 7))

        val samsung = binding.layoutSamsung
        // On layoutSamsung, RemoteButtonClickListener2 covers 7 to 29, with LG holding 0 to 6.
        // RemoteKeyClickListener2, the aliased class, covers 0 to 21, and layoutSony continues it
        // at 22 to 29.
        samsung.keyboardImage.setOnClickListener(RemoteButtonClickListener2(this, 7))
        samsung.infoImage.setOnClickListener(RemoteButtonClickListener2(this, 18))
        samsung.prevButton.setOnClickListener(RemoteButtonClickListener2(this, 29))
        samsung.dotButton.setOnClickListener(RemoteKeyClickListener2(this, 10))
        samsung.homeButton.setOnClickListener(RemoteKeyClickListener2(this, 16))
        samsung.stopButton.setOnClickListener(RemoteKeyClickListener2(this, 17))
        samsung.okButton.setOnClickListener(RemoteKeyClickListener2(this, 18))
        samsung.forwardButton.setOnClickListener(RemoteKeyClickListener2(this, 19))
        samsung.btnUp.setOnClickListener(RemoteKeyClickListener2(this, 20))
        samsung.btnDown.setOnClickListener(RemoteKeyClickListener2(this, 21))
        samsung.btnLeft.setOnClickListener(RemoteButtonClickListener2(this, 8))
        samsung.btnRight.setOnClickListener(RemoteButtonClickListener2(this, 9))
        samsung.rewindButton.setOnClickListener(RemoteButtonClickListener2(this, 10))
        samsung.homeTextButton.setOnClickListener(RemoteButtonClickListener2(this, 11))
        samsung.recordButton.setOnClickListener(RemoteButtonClickListener2(this, 12))
        samsung.deleteButton.setOnClickListener(RemoteButtonClickListener2(this, 13))
        samsung.upButton.setOnClickListener(RemoteButtonClickListener2(this, 14))
        samsung.micImage.setOnClickListener(RemoteButtonClickListener2(this, 15))
        samsung.searchImage.setOnClickListener(RemoteButtonClickListener2(this, 16))
        samsung.nextImage.setOnClickListener(RemoteButtonClickListener2(this, 17))
        samsung.muteImage.setOnClickListener(RemoteButtonClickListener2(this, 19))
        samsung.doneImage.setOnClickListener(RemoteButtonClickListener2(this, 20))
        samsung.voiceImage.setOnClickListener(RemoteButtonClickListener2(this, 21))
        samsung.sourceButton.setOnClickListener(RemoteButtonClickListener2(this, 22))
        samsung.btnVolDown.setOnClickListener(RemoteButtonClickListener2(this, 23))
        samsung.btnVolUp.setOnClickListener(RemoteButtonClickListener2(this, 24))
        samsung.btnChDown.setOnClickListener(RemoteButtonClickListener2(this, 25))
        samsung.btnChUp.setOnClickListener(RemoteButtonClickListener2(this, 26))
        samsung.zeroButton.setOnClickListener(RemoteButtonClickListener2(this, 27))
        samsung.downButton.setOnClickListener(RemoteButtonClickListener2(this, 28))
        // powerButton through numberFourButton take RemoteKeyClickListener2 0 to 9 in order; 10 is
        // on dotButton above and 11 to 15 follow.
        samsung.powerButton.setOnClickListener(RemoteKeyClickListener2(this, 0))
        samsung.muteButton.setOnClickListener(RemoteKeyClickListener2(this, 1))
        samsung.volumeUpButton.setOnClickListener(RemoteKeyClickListener2(this, 2))
        samsung.volumeDownButton.setOnClickListener(RemoteKeyClickListener2(this, 3))
        samsung.channelUpButton.setOnClickListener(RemoteKeyClickListener2(this, 4))
        samsung.channelDownButton.setOnClickListener(RemoteKeyClickListener2(this, 5))
        samsung.numberOneButton.setOnClickListener(RemoteKeyClickListener2(this, 6))
        samsung.numberTwoButton.setOnClickListener(RemoteKeyClickListener2(this, 7))
        samsung.numberThreeButton.setOnClickListener(RemoteKeyClickListener2(this, 8))
        samsung.numberFourButton.setOnClickListener(RemoteKeyClickListener2(this, 9))
        samsung.extraNumberButton.setOnClickListener(RemoteKeyClickListener2(this, 11))
        samsung.rewindTextButton.setOnClickListener(RemoteKeyClickListener2(this, 12))
        samsung.settingsImage.setOnClickListener(RemoteKeyClickListener2(this, 13))
        samsung.gridImage.setOnClickListener(RemoteKeyClickListener2(this, 14))
        samsung.backButtonImage.setOnClickListener(RemoteKeyClickListener2(this, 15))
        // layoutSamsung is the only layout with two group callbacks: inputGroup gets 3 and
        // modeGroup gets 4.
        samsung.inputGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 3))
        samsung.modeGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 4))

        val sony = binding.layoutSony
        // layoutSony uses RemoteButtonListener for every index from 0 to 29, and no other layout
        // uses that class. RemoteButtonClickListener, the aliased class, takes 0 to 6 here and 7
        // to 29 on layoutGarralia.
        sony.keyboardImage.setOnClickListener(RemoteKeyClickListener2(this, 22))
        sony.infoImage.setOnClickListener(RemoteButtonListener(this, 3))
        sony.prevButton.setOnClickListener(RemoteButtonListener(this, 14))
        sony.dotButton.setOnClickListener(RemoteButtonListener(this, 25))
        sony.homeButton.setOnClickListener(RemoteButtonClickListener(this, 1))
        sony.stopButton.setOnClickListener(RemoteButtonClickListener(this, 2))
        sony.okButton.setOnClickListener(RemoteButtonClickListener(this, 3))
        sony.forwardButton.setOnClickListener(RemoteButtonClickListener(this, 4))
        sony.btnUp.setOnClickListener(RemoteButtonClickListener(this, 5))
        sony.btnDown.setOnClickListener(RemoteButtonClickListener(this, 6))
        sony.btnLeft.setOnClickListener(RemoteKeyClickListener2(this, 23))
        sony.btnRight.setOnClickListener(RemoteKeyClickListener2(this, 24))
        sony.rewindButton.setOnClickListener(RemoteKeyClickListener2(this, 25))
        sony.homeTextButton.setOnClickListener(RemoteKeyClickListener2(this, 26))
        sony.recordButton.setOnClickListener(RemoteKeyClickListener2(this, 27))
        sony.deleteButton.setOnClickListener(RemoteKeyClickListener2(this, 28))
        sony.upButton.setOnClickListener(RemoteKeyClickListener2(this, 29))
        sony.micImage.setOnClickListener(RemoteButtonListener(this, 0))
        sony.searchImage.setOnClickListener(RemoteButtonListener(this, 1))
        sony.nextImage.setOnClickListener(RemoteButtonListener(this, 2))
        sony.muteImage.setOnClickListener(RemoteButtonListener(this, 4))
        sony.doneImage.setOnClickListener(RemoteButtonListener(this, 5))
        sony.voiceImage.setOnClickListener(RemoteButtonListener(this, 6))
        sony.sourceButton.setOnClickListener(RemoteButtonListener(this, 7))
        sony.btnVolDown.setOnClickListener(RemoteButtonListener(this, 8))
        sony.btnVolUp.setOnClickListener(RemoteButtonListener(this, 9))
        sony.btnChDown.setOnClickListener(RemoteButtonListener(this, 10))
        sony.btnChUp.setOnClickListener(RemoteButtonListener(this, 11))
        sony.zeroButton.setOnClickListener(RemoteButtonListener(this, 12))
        sony.downButton.setOnClickListener(RemoteButtonListener(this, 13))
        sony.powerButton.setOnClickListener(RemoteButtonListener(this, 15))
        sony.muteButton.setOnClickListener(RemoteButtonListener(this, 16))
        sony.volumeUpButton.setOnClickListener(RemoteButtonListener(this, 17))
        sony.volumeDownButton.setOnClickListener(RemoteButtonListener(this, 18))
        sony.channelUpButton.setOnClickListener(RemoteButtonListener(this, 19))
        sony.channelDownButton.setOnClickListener(RemoteButtonListener(this, 20))
        sony.numberOneButton.setOnClickListener(RemoteButtonListener(this, 21))
        sony.numberTwoButton.setOnClickListener(RemoteButtonListener(this, 22))
        sony.numberThreeButton.setOnClickListener(RemoteButtonListener(this, 23))
        sony.numberFourButton.setOnClickListener(RemoteButtonListener(this, 24))
        sony.extraNumberButton.setOnClickListener(RemoteButtonListener(this, 26))
        sony.rewindTextButton.setOnClickListener(RemoteButtonListener(this, 27))
        sony.settingsImage.setOnClickListener(RemoteButtonListener(this, 28))
        sony.gridImage.setOnClickListener(RemoteButtonListener(this, 29))
        // backButtonImage takes index 0 of RemoteButtonClickListener, the same slot pattern
        // layoutLg uses with its own class.
        sony.backButtonImage.setOnClickListener(RemoteButtonClickListener(this, 0))
        // Input group callback for layoutSony, RemoteIndexedCallback index 5.
        sony.inputGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 5))

        // LG, Garralia and Android TV wiring is kept in separate methods called from here. Each
        // layout is wired exactly once per view creation.
        setupLgListeners()

        val fireTv = binding.layoutFiretv
        // btnLeft is the only arrow with both a touch handler and a click listener; the other
        // arrows, homeButton, rewindButton and fastForwardButton take only KeyActionHandler, which
        // uses indices 0 to 6 on this layout.
        fireTv.btnLeft.setOnButtonTouchListener(KeyActionHandler(this, 2))
        fireTv.btnLeft.setOnClickListener(RemoteKeyClickListener3(this, 0))
        fireTv.btnRight.setOnButtonTouchListener(KeyActionHandler(this, 3))
        fireTv.btnUp.setOnButtonTouchListener(KeyActionHandler(this, 4))
        fireTv.btnDown.setOnButtonTouchListener(KeyActionHandler(this, 5))
        // RemoteKeyClickListener3 indices 0 to 7 belong to layoutFiretv, on btnLeft, okButton,
        // backButton, menuButton, playButton, muteButton, volumeButton and settingsButton in index
        // order.
        fireTv.okButton.setOnClickListener(RemoteKeyClickListener3(this, 1))
        fireTv.backButton.setOnClickListener(RemoteKeyClickListener3(this, 2))
        fireTv.homeButton.setOnImageButtonTouchListener(KeyActionHandler(this, 6))
        fireTv.menuButton.setOnClickListener(RemoteKeyClickListener3(this, 3))
        fireTv.rewindButton.setOnImageButtonTouchListener(KeyActionHandler(this, 0))
        fireTv.fastForwardButton.setOnImageButtonTouchListener(KeyActionHandler(this, 1))
        fireTv.playButton.setOnClickListener(RemoteKeyClickListener3(this, 4))
        fireTv.muteButton.setOnClickListener(RemoteKeyClickListener3(this, 5))
        fireTv.volumeButton.setOnClickListener(RemoteKeyClickListener3(this, 6))
        fireTv.settingsButton.setOnClickListener(RemoteKeyClickListener3(this, 7))
        // layoutFiretv's input group holds RemoteIndexedCallback 0.
        fireTv.inputGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 0))

        setupGarraliaListeners()
        setupAndroidTvListeners()
    }

    /**
     * layoutGarralia uses RemoteButtonClickListener, the aliased class, at 7 to 29 and
     * ClickListener at 0 to 15, the lower half of the ClickListener range whose upper half
     * layoutRoku uses.
     */
    fun setupGarraliaListeners() {
        val garralia = binding.layoutGarralia
        garralia.keyboardImage.setOnClickListener(RemoteButtonClickListener(this, 7))
        garralia.infoImage.setOnClickListener(RemoteButtonClickListener(this, 18))
        garralia.prevButton.setOnClickListener(RemoteButtonClickListener(this, 29))
        garralia.dotButton.setOnClickListener(ClickListener(this, 9))
        garralia.homeButton.setOnClickListener(ClickListener(this, 10))
        garralia.stopButton.setOnClickListener(ClickListener(this, 11))
        garralia.okButton.setOnClickListener(ClickListener(this, 12))
        garralia.forwardButton.setOnClickListener(ClickListener(this, 13))
        garralia.btnUp.setOnClickListener(ClickListener(this, 14))
        garralia.btnDown.setOnClickListener(ClickListener(this, 15))
        garralia.btnLeft.setOnClickListener(RemoteButtonClickListener(this, 8))
        garralia.btnRight.setOnClickListener(RemoteButtonClickListener(this, 9))
        garralia.rewindButton.setOnClickListener(RemoteButtonClickListener(this, 10))
        garralia.micImage.setOnClickListener(RemoteButtonClickListener(this, 11))
        garralia.searchImage.setOnClickListener(RemoteButtonClickListener(this, 12))
        garralia.nextImage.setOnClickListener(RemoteButtonClickListener(this, 13))
        garralia.muteImage.setOnClickListener(RemoteButtonClickListener(this, 14))
        garralia.doneImage.setOnClickListener(RemoteButtonClickListener(this, 15))
        garralia.sourceButton.setOnClickListener(RemoteButtonClickListener(this, 16))
        garralia.btnVolDown.setOnClickListener(RemoteButtonClickListener(this, 17))
        garralia.btnVolUp.setOnClickListener(RemoteButtonClickListener(this, 19))
        garralia.btnChDown.setOnClickListener(RemoteButtonClickListener(this, 20))
        garralia.btnChUp.setOnClickListener(RemoteButtonClickListener(this, 21))
        garralia.zeroButton.setOnClickListener(RemoteButtonClickListener(this, 22))
        garralia.downButton.setOnClickListener(RemoteButtonClickListener(this, 23))
        garralia.powerButton.setOnClickListener(RemoteButtonClickListener(this, 24))
        garralia.muteButton.setOnClickListener(RemoteButtonClickListener(this, 25))
        garralia.volumeUpButton.setOnClickListener(RemoteButtonClickListener(this, 26))
        garralia.volumeDownButton.setOnClickListener(RemoteButtonClickListener(this, 27))
        garralia.channelUpButton.setOnClickListener(RemoteButtonClickListener(this, 28))
        // From channelDownButton on, the wiring switches to ClickListener starting at 0, because
        // RemoteButtonClickListener's 0 to 6 are already taken by layoutSony.
        garralia.channelDownButton.setOnClickListener(ClickListener(this, 0))
        garralia.numberOneButton.setOnClickListener(ClickListener(this, 1))
        garralia.numberTwoButton.setOnClickListener(ClickListener(this, 2))
        garralia.numberThreeButton.setOnClickListener(ClickListener(this, 3))
        garralia.numberFourButton.setOnClickListener(ClickListener(this, 4))
        garralia.rewindTextButton.setOnClickListener(ClickListener(this, 5))
        garralia.settingsImage.setOnClickListener(ClickListener(this, 6))
        garralia.gridImage.setOnClickListener(ClickListener(this, 7))
        garralia.backButtonImage.setOnClickListener(ClickListener(this, 8))
        // Input group callback for layoutGarralia, RemoteIndexedCallback index 6.
        garralia.inputGroup.setOnPositionChangedListener(RemoteIndexedCallback(this, 6))
    }
}
