/*
 * Boolean callback for SlidePhotoActivity whose kind picks the reaction: 0 turns keep-screen-on on
 * or off, 1 advances the slideshow on true, and any other kind runs a ViewModelProviderHolder of
 * kind 2 on the UI thread on true.
 */
package app.tvremote.upgrade

import android.view.WindowManager
import app.viewmodel.currentIndex
import app.viewmodel.hasNextPhoto
import app.viewmodel.onSlideShown
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity

class SlidePhotoBooleanAction(
    private val activity: SlidePhotoActivity,
    private val kind : Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> {
                if (value) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            1 -> {
                // Skipped while the activity finishes; the move is animated and onSlideShown
                // follows it.
                if (value && !activity.isFinishing) {
                    // Advance to the next photo, or wrap around to the first one
                    activity.binding.viewPager.setCurrentItem(if (activity.viewModel.hasNextPhoto()) activity.viewModel.currentIndex + 1 else 0, true)
                    activity.viewModel.onSlideShown()
                }
            }
            else -> {
                if (value) {
                    // runOnUiThread runs at once when already on the UI thread, otherwise it
                    // posts.
                    activity.runOnUiThread(ViewModelProviderHolder(activity, 2))
                }
            }
        }
    }
}
