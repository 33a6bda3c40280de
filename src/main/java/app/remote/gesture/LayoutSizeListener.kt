/*
 * Sizes one of the fragment's panel views once its host view has been laid out, with the index
 * given at construction picking both the panel and the sizing rule. Each branch first unregisters
 * the listener. It then reads the host's measured width and height and writes new pixel sizes into
 * the ConstraintLayout params of the binding's container and, in most branches, its preview. The
 * dp limits become pixels either through the dimension helpers or by hand as densityDpi / 160.
 * Indices 0, 2, 4, 5 and the else branch share one rule that fits a preview into the host height,
 * while 1 and 3 set widths only.
 */
package app.remote.gesture

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dimension.DimensionUtils
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment
import id.ContextUtils
import kotlin.math.min

/**
 * index maps to panels as follows: 0 first, 1 second, 2 third, 3 fourth, 4 sixth, 5 fifth, and
 * anything else seventh.
 */
class LayoutSizeListener(
    private val fragment: RemoteFragment,
    private val index: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int,
        bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        when (index) {
            0 -> {
                // The listener is removed before any params change, because assigning layoutParams
                // requests another layout pass that would call it again. As a result the sizing
                // runs once per registration, and later host resizes are not tracked.
                v.removeOnLayoutChangeListener(this)
                // The container width is the smaller of the host's two sides, capped at 260 dp.
                // For example, a 1080 x 700 host with a 520 px cap gives min(min(1080, 700), 520)
                // = 520.
                val maxWidth = ContextUtils.dpToPx(fragment.requireContext(), 260.0f).toInt()
                val maxHeight = min(v.measuredWidth, v.measuredHeight)
                val size = min(maxHeight, maxWidth)
                // The cast throws if the container's parent is not a ConstraintLayout. The params
                // are assigned back, not only mutated, so the view picks up the new width.
                val layoutParams = fragment.binding.firstView.container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                fragment.binding.firstView.container.layoutParams = layoutParams

                // The preview width comes from the host height minus three margins, scaled by 3/4,
                // plus two margins. With a 20 px margin and a 700 px tall host, (700 - 60) * 3 / 4
                // + 40 = 520, and the height line then gives (520 - 40) * 4 / 3 + 60 = 700. So
                // when no cap applies, the preview is as tall as the host, up to integer rounding,
                // and a capped width shrinks the height with it.
                val margin = ContextUtils.dpToPx(fragment.requireContext(), 10.0f).toInt()
                var width = (v.measuredHeight - margin * 3)
                width = width * 3 / 4 + margin * 2
                val sideSpace = DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 120.0f).toInt()
                // The width is capped first at the host width minus 120 dp, then at 280 dp. With a
                // 1080 px host and a 240 px side space, the first cap is 840, so 520 stands.
                width =
                    if (width >= v.measuredWidth - sideSpace) v.measuredWidth - sideSpace else width
                width =
                    min(width, DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 280.0f).toInt())

                // The area inside the margins keeps a 3:4 ratio
                val height = (width - margin * 2) * 4 / 3 + margin * 3

                // Both width and height are set, replacing whatever size the preview's previous
                // params held.
                val params = fragment.binding.firstView.preview.layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = height
                fragment.binding.firstView.preview.layoutParams = params
            }

            1 -> {
                v.removeOnLayoutChangeListener(this)
                // This is 70 dp converted by hand; at densityDpi 480 it is 480 / 160 * 70 = 210
                // px.
                val maxWidth =
                    (fragment.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70.0f).toInt()
                // The size is the host width less that margin, capped by the host height, so a
                // 1000 x 700 host gives min(790, 700) = 700. It becomes the width of both
                // container and preview, and no height is set.
                val width = v.measuredWidth - maxWidth
                val size = min(width, v.measuredHeight)
                val layoutParams = fragment.binding.secondView.container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                fragment.binding.secondView.container.layoutParams = layoutParams

                val params = fragment.binding.secondView.preview.layoutParams as ConstraintLayout.LayoutParams
                params.width = size
                fragment.binding.secondView.preview.layoutParams = params
            }

            2 -> {
                // Same rule as index 0, applied to thirdView.
                v.removeOnLayoutChangeListener(this)
                val maxWidth = ContextUtils.dpToPx(fragment.requireContext(), 260.0f).toInt()
                val maxHeight = min(v.measuredWidth, v.measuredHeight)
                val size = min(maxHeight, maxWidth)
                val layoutParams = fragment.binding.thirdView.container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                fragment.binding.thirdView.container.layoutParams = layoutParams

                val margin = ContextUtils.dpToPx(fragment.requireContext(), 10.0f).toInt()
                var width = (v.measuredHeight - margin * 3)
                width = width * 3 / 4 + margin * 2
                val sideSpace = DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 120.0f).toInt()
                width =
                    if (width >= v.measuredWidth - sideSpace) v.measuredWidth - sideSpace else width
                width =
                    min(width, DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 280.0f).toInt())

                val height = (width - margin * 2) * 4 / 3 + margin * 3
                val params = fragment.binding.thirdView.preview.layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = height
                fragment.binding.thirdView.preview.layoutParams = params
            }

            3 -> {
                v.removeOnLayoutChangeListener(this)
                // The width cap is the smaller of 350 dp and the host width minus 70 dp, both
                // converted by densityDpi / 160. At densityDpi 320, a 1000 px wide host gives
                // min(700, 860) = 700, and a 600 px tall host then yields a size of 600.
                val maxWidth = min(
                    (fragment.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 350.0f).toInt(),
                    (v.measuredWidth - (fragment.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70.0f).toInt())
                )

                val size = min(maxWidth, v.measuredHeight)
                // Only the container is resized in this branch.
                val layoutParams = fragment.binding.fourthView.container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                fragment.binding.fourthView.container.layoutParams = layoutParams
            }

            4 -> {
                // Index 4 resizes sixthView with the same rule as index 0.
                v.removeOnLayoutChangeListener(this)
                val maxWidth = ContextUtils.dpToPx(fragment.requireContext(), 260.0f).toInt()
                val maxHeight = min(v.measuredWidth, v.measuredHeight)
                val size = min(maxHeight, maxWidth)
                val layoutParams = fragment.binding.sixthView.container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                fragment.binding.sixthView.container.layoutParams = layoutParams

                val margin = ContextUtils.dpToPx(fragment.requireContext(), 10.0f).toInt()
                var width = (v.measuredHeight - margin * 3)
                width = width * 3 / 4 + margin * 2
                val sideSpace = DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 120.0f).toInt()
                width =
                    if (width >= v.measuredWidth - sideSpace) v.measuredWidth - sideSpace else width
                width =
                    min(width, DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 280.0f).toInt())

                val height = (width - margin * 2) * 4 / 3 + margin * 3
                val params = fragment.binding.sixthView.preview.layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = height
                fragment.binding.sixthView.preview.layoutParams = params
            }

            5 -> {
                // Index 5 resizes fifthView with the index 0 rule, except that the final width cap
                // is 260 dp instead of 280 dp.
                v.removeOnLayoutChangeListener(this)
                val maxWidth = ContextUtils.dpToPx(fragment.requireContext(), 260.0f).toInt()
                val maxHeight = min(v.measuredWidth, v.measuredHeight)
                val size = min(maxHeight, maxWidth)
                val layoutParams = fragment.binding.fifthView.container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                fragment.binding.fifthView.container.layoutParams = layoutParams

                val margin = ContextUtils.dpToPx(fragment.requireContext(), 10.0f).toInt()
                var width = (v.measuredHeight - margin * 3)
                width = width * 3 / 4 + margin * 2
                val sideSpace = DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 120.0f).toInt()
                width =
                    if (width >= v.measuredWidth - sideSpace) v.measuredWidth - sideSpace else width
                width =
                    min(width, DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 260.0f).toInt())

                val height = (width - margin * 2) * 4 / 3 + margin * 3
                val params = fragment.binding.fifthView.preview.layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = height
                fragment.binding.fifthView.preview.layoutParams = params
            }

            else -> {
                // Any other index, including a negative one, resizes seventhView with the index 0
                // rule.
                v.removeOnLayoutChangeListener(this)
                val maxWidth = ContextUtils.dpToPx(fragment.requireContext(), 260.0f).toInt()
                val maxHeight = min(v.measuredWidth, v.measuredHeight)
                val size = min(maxHeight, maxWidth)
                val layoutParams = fragment.binding.seventhView.container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                fragment.binding.seventhView.container.layoutParams = layoutParams

                val margin = ContextUtils.dpToPx(fragment.requireContext(), 10.0f).toInt()
                var width = (v.measuredHeight - margin * 3)
                width = width * 3 / 4 + margin * 2
                val sideSpace = DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 120.0f).toInt()
                width =
                    if (width >= v.measuredWidth - sideSpace) v.measuredWidth - sideSpace else width
                width =
                    min(width, DimensionUtils.fragmentDpToPx(fragment, "requireContext()", 280.0f).toInt())

                val height = (width - margin * 2) * 4 / 3 + margin * 3
                val params = fragment.binding.seventhView.preview.layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = height
                fragment.binding.seventhView.preview.layoutParams = params
            }
        }
    }
}
