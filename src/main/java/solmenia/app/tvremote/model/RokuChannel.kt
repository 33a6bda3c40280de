/*
 * Holds a channel's id and name plus a mutable favorite flag, false by default.
 */
package solmenia.app.tvremote.model

data class RokuChannel(
    val id: String,
    val name: String,
    var isFavorite: Boolean = false
)
