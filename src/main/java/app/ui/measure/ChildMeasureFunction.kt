package app.ui.measure

import android.view.View
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef
import z6.MediaDeviceViewHolder

/**
 * Two behaviours in one class: mode 0 measures views, mode 1 compares a holder value; target's
 * type depends on mode.
 */
class ChildMeasureFunction private constructor(
    @JvmField val mode: Int,
    @JvmField val value: Int,
    @JvmField val target: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Measures each child with the given width spec and keeps the tallest height
    constructor(widthMeasureSpec: Int, maxHeight: IntRef) : this(0, widthMeasureSpec, maxHeight)

    // Tells whether the holder's value at a position equals the given one
    constructor(holder: MediaDeviceViewHolder, value: Int) : this(1, value, holder)

    override fun invoke(arg: Any?): Any? {
        if (mode == 0) {
            val view = arg as View
            // Height spec is UNSPECIFIED so each child reports its natural height, and the tallest
            // is kept in the shared IntRef.
            view.measure(value, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = view.measuredHeight
            val maxHolder = target as IntRef
            if (h > maxHolder.element) maxHolder.element = h
            return Unit
        }
        // Throws on a position outside the holder's values rather than returning false.
        val position = (arg as Number).toInt()
        val childHeightPx = (target as MediaDeviceViewHolder).values[position]
        return childHeightPx == value
    }
}
