/*
 * Holds one app entry's title, URI, icon string and favourite flag, which starts false.
 */
package solmenia.app.tvremote.model

data class SonyApp(
    var title: String,
    var uri: String,
    var icon: String,
    var isFavorite: Boolean = false,
)
