/*
 * Acts as a single function object for three AllMediaFragment callbacks. The type fixed at
 * construction chooses the branch, and p1 is cast to whatever that branch expects.
 */
package app.ui.gallery

import solmenia.app.tvremote.model.MediaItem
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.gallery.AllMediaFragment

/**
 * Callbacks of [AllMediaFragment]: type 0 handles the permission result,
 * type 1 opens the clicked item, any other type shows a new list of media.
 */
class MediaUpdateLambda(private val fragment: AllMediaFragment,
                        private val type: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A non-Boolean argument throws ClassCastException here; true also starts loading
                // the media.
                val isLoading = p1 as Boolean
                fragment.viewModel.isLoading.value = isLoading
                if (isLoading) {
                    fragment.viewModel.loadMedia(fragment.requireContext())
                }
            }
            1 -> {
                val position = p1 as Int
                val listener = fragment.mediaListener
                if (listener != null) {
                    // This cast assumes mediaItems holds an ArrayList. openMedia runs only when a
                    // listener is set, and that listener must be a MainActivity.
                    val items = fragment.viewModel.mediaItems.value as ArrayList<MediaItem>
                    (listener as MainActivity).openMedia(items, position)
                }
            }
            else -> {
                fragment.mediaAdapter.submitList(p1 as List<MediaItem>)
            }
        }
    }
}
