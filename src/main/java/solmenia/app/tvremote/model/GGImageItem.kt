/*
 * Pairs a title and link with a GGThumbnailItem image.
 */
package solmenia.app.tvremote.model

data class GGImageItem(
    val title: String,
    val link: String,
    val image: GGThumbnailItem
)
