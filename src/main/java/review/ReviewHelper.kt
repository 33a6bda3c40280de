package review

import com.google.android.play.core.review.ReviewManager

/** Holds the Play in-app review manager that MainActivity creates at start. */
object ReviewHelper {
    @JvmStatic
    var reviewManager: ReviewManager? = null
}
