/*
 * Holds one page of GGPhotoItem entries; nextPageToken may be null.
 */
package solmenia.app.tvremote.model

data class GGPhotoList(
    val mediaItems: List<GGPhotoItem>,
    val nextPageToken: String?
)
