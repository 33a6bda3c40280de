package app.viewmodel

import solmenia.app.tvremote.model.GGImageList

/**
 * Result callback of an image page request: mode 0 handles a loaded
 * [GGImageList], any other mode handles the request's [Throwable].
 */
class ImageListHandler private constructor(
    val mode: Int,
    val owner: MediaOwnerViewModel,
    val append: Boolean
) : (Any?) -> Unit {

    /** Creates the failure callback. */
    constructor(owner: MediaOwnerViewModel, append: Boolean) : this(1, owner, append)

    /** Creates the success callback. */
    constructor(append: Boolean, owner: MediaOwnerViewModel) : this(0, owner, append)

    /**
     * Mode 0 casts the argument to GGImageList and any other mode casts it to Throwable, so a
     * mismatched argument throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val list = o as GGImageList
                if (append) {
                    // Appending copies the current list, which must be non-null, because a new
                    // list has to be assigned for observers of images to see the change.
                    val merged = ArrayList(
                        owner.results.value!!
                    )
                    merged.addAll(list.items)
                    owner.results.value = merged
                } else {
                    owner.results.value = list.items
                    owner.failed.value = list.items.isEmpty()
                }
                if (!list.items.isEmpty()) {
                    val images = owner.results
                    // Below 25 images after a non-empty page, the next page is requested straight
                    // away, so short pages chain until 25 are loaded or a page comes back empty.
                    val count: Int =
                        if (images.value != null) images.value!!.size else 0
                    // Fewer than 25 images so far: load the next page as well
                    if (count < 25) owner.search(owner.query, true)
                }
                owner.loading.value = false
            }
            else -> {
                val e = o as Throwable
                owner.loading.value = false
                // A failed append keeps the images already loaded and does not mark the screen
                // empty.
                if (!append) {
                    owner.failed.value = true
                }
                e.printStackTrace()
            }
        }
    }
}
