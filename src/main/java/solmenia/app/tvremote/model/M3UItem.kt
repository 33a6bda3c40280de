/*
 * Playlist entry holding a title, a stream URL and an optional logo URL.
 */
package solmenia.app.tvremote.model

data class M3UItem(
    val title: String,
    val url: String,
    val logoUrl: String?
)
