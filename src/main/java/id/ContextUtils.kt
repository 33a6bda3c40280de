package id

import android.content.Context
import android.util.TypedValue

/** Size conversions against a context's display metrics. */
object ContextUtils {
    /** Converts [dp] density-independent pixels to pixels on the context's display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
