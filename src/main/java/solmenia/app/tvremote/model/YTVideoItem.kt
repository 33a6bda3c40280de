/*
 * Holds one video's details as mutable, non-null strings, with no JSON key renaming.
 */
package solmenia.app.tvremote.model

data class YTVideoItem(
    var id: String,
    var title: String,
    var channelTitle: String,
    var thumbnailURL: String,
)
