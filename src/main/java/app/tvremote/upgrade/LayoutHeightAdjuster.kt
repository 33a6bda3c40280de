/*
 * Sizes the padding view on three upgrade screens so that their sections fill the measured height.
 * As a global layout listener, it reads the measured heights of the root or content layout and of
 * the close, reasons and buttons sections, gives the leftover to paddingView with a floor, takes
 * an extra amount off when ConnectionState reports subscribeDisabled, and writes the new height
 * only when it differs.
 */
package app.tvremote.upgrade

import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.util.ConnectionState
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumOptionsActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity
import id.ContextUtils

/**
 * kind must match the activity passed in: 0 for UpgradePremiumActivity, 1 for
 * UpgradePremiumOptionsActivity and any other value for UpgradePremiumSwitchActivity, or the cast
 * throws ClassCastException.
 */
class LayoutHeightAdjuster(
    private val target: AppCompatActivity,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val activity = target as UpgradePremiumActivity
                val binding = activity.binding
                val h = binding.rootLayout.measuredHeight
                val h2 = binding.closeLayout.measuredHeight
                val h3 = binding.reasonsLayout.measuredHeight
                val h4 = binding.buttonsLayout.measuredHeight
                // Leftover space is the root height minus the three fixed sections.
                var paddingHeight: Int = h - h2 - h3 - h4
                // densityDpi over the 160 dpi baseline: at 480 dpi the ratio is 3.0, so the floor
                // is 75 px and the subscribeDisabled cut below is 45 px.
                val paddingRatio = activity.applicationContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
                val minimumPadding = (25 * paddingRatio).toInt()
                paddingHeight = Math.max(paddingHeight, minimumPadding)

                // ConnectionState.instance must already exist; the !! throws NullPointerException
                // otherwise.
                val shortHeight = ConnectionState.instance!!.subscribeDisabled
                if (shortHeight) {
                    paddingHeight -= ((activity.applicationContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * 15).toInt()
                }

                val layoutParams = binding.paddingView.layoutParams as LinearLayout.LayoutParams
                // Already that height: reassigning would lay out again and call this again, for ever.
                if (layoutParams.height == paddingHeight) return
                // Changing layoutParams requests another layout pass, which calls onGlobalLayout
                // again and then stops at the equality check.
                layoutParams.height = paddingHeight
                binding.paddingView.layoutParams = layoutParams
            }
            1 -> {
                val activity = target as UpgradePremiumOptionsActivity
                val h = UpgradePremiumOptionsActivity.defaultIndex
                val binding = activity.binding
                val h2 = binding.contentLayout.measuredHeight
                val h3 = binding.closeLayout.measuredHeight
                val h4 = binding.reasonsLayout.measuredHeight
                val h5 = binding.buttonsLayout.measuredHeight

                // Example with dpToPx giving 3 px per dp: content 2400, close 150, reasons 900,
                // buttons 500, minus 210 px for 70 dp leaves 640, above the 120 px floor; with
                // subscribeDisabled 285 px more is taken, giving 355.
                var paddingHeight: Int = h2 - h3 - h4 - h5 - ContextUtils.dpToPx(activity.applicationContext, 70f).toInt()
                paddingHeight = Math.max(paddingHeight, ContextUtils.dpToPx(activity.applicationContext, 40f).toInt())

                val shortHeight = ConnectionState.instance!!.subscribeDisabled
                if (shortHeight) {
                    paddingHeight -= ContextUtils.dpToPx(activity.applicationContext, 95.0f).toInt()
                }

                val layoutParams = binding.paddingView.layoutParams as LinearLayout.LayoutParams
                // Already that height: reassigning would lay out again and call this again, for ever.
                if (layoutParams.height == paddingHeight) return
                layoutParams.height = paddingHeight
                binding.paddingView.layoutParams = layoutParams
            }
            else -> {
                // Same computation as kind 1, on this activity's binding.
                val activity = target as UpgradePremiumSwitchActivity
                val h = UpgradePremiumSwitchActivity.defaultIndex
                val binding = activity.binding
                val h2 = binding.contentLayout.measuredHeight
                val h3 = binding.closeLayout.measuredHeight
                val h4 = binding.reasonsLayout.measuredHeight
                val h5 = binding.buttonsLayout.measuredHeight

                var paddingHeight: Int = h2 - h3 - h4 - h5 - ContextUtils.dpToPx(activity.applicationContext, 70f).toInt()
                paddingHeight = Math.max(paddingHeight, ContextUtils.dpToPx(activity.applicationContext, 40f).toInt())

                val shortHeight = ConnectionState.instance!!.subscribeDisabled
                if (shortHeight) {
                    paddingHeight -= ContextUtils.dpToPx(activity.applicationContext, 95.0f).toInt()
                }

                val layoutParams = binding.paddingView.layoutParams as LinearLayout.LayoutParams
                // Already that height: reassigning would lay out again and call this again, for ever.
                if (layoutParams.height == paddingHeight) return
                layoutParams.height = paddingHeight
                binding.paddingView.layoutParams = layoutParams
            }
        }
    }
}
