/*
 * Wraps a single thumbnail link string in an immutable value.
 */
package solmenia.app.tvremote.model

data class GGThumbnailItem(
    val thumbnailLink: String
)
