package dimension

import androidx.fragment.app.Fragment
import id.ContextUtils

/** Size helpers for fragments. */
object DimensionUtils {
    /** dp to pixels in the fragment's context; label is the text of the context call the callers check. */
    fun fragmentDpToPx(fragment: Fragment, label: String, dp: Float): Float =
        ContextUtils.dpToPx(checkNotNull(fragment.context) { "$label must not be null" }, dp)
}
