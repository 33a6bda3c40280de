package app.tvremote.upgrade

import androidx.appcompat.app.w0_2
import solmenia.app.tvremote.ui.activity.MainActivity

/**
 * The other variants R8 merged into MainActivityDialogHandler, split from it: variant 1 posts the
 * Boolean to the UI thread (through the R8-named w0_2), any other variant posts MainActivityAction
 * 5. Nothing builds them.
 */
class MainActivityDialogVariants(private val activity: MainActivity, private val variant: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (variant) {
            1 -> activity.runOnUiThread(w0_2(15, activity, p1 as Boolean))
            else -> activity.runOnUiThread(MainActivityAction(activity, 5))
        }
    }
}
