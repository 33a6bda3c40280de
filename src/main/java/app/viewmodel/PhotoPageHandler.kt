/*
 * Handles the outcome of a photo page request for GooglePhotosViewModel. On success, it merges
 * into or replaces photosLiveData and records the next page token. On failure, it flags tokenError
 * for a fresh load. Both paths reset hasServerAuthCode to false.
 */
package app.viewmodel

import solmenia.app.tvremote.model.GGPhotoList

/**
 * Result callback of a photo page request: mode 0 handles a loaded
 * [GGPhotoList], any other mode handles the request's [Throwable].
 */
class PhotoPageHandler private constructor(
    val mode: Int,
    val owner: GooglePhotosViewModel,
    val append: Boolean
) : (Any?) -> Unit {

    /** Creates the failure callback. */
    constructor(owner: GooglePhotosViewModel, append: Boolean) : this(1, owner, append)

    /** Creates the success callback. */
    constructor(append: Boolean, owner: GooglePhotosViewModel) : this(0, owner, append)

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val list = o as GGPhotoList
                if (append) {
                    // Appending needs photosLiveData to already hold a list, and the copy makes
                    // the stored value a new list.
                    val merged = ArrayList(
                        owner.photosLiveData.value!! as List<*>
                    )
                    merged.addAll(list.mediaItems)
                    owner.photosLiveData.value = merged
                } else {
                    owner.photosLiveData.value = list.mediaItems
                    owner.tokenError.value = list.mediaItems.isEmpty()
                }
                // Overwritten on every success, whether the page was appended or not.
                owner.pageToken = list.nextPageToken
                owner.hasServerAuthCode.value = false
            }
            else -> {
                val e = o as Throwable
                owner.hasServerAuthCode.value = false
                // A failed append leaves tokenError untouched, so photos already shown are not
                // flagged as an error.
                if (!append) {
                    owner.tokenError.value = true
                }
                e.printStackTrace()
            }
        }
    }
}
