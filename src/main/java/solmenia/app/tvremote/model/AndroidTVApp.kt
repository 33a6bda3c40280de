/*
 * Holds an Android TV app's name, link and icon, plus a mutable favorite flag that starts false.
 */
package solmenia.app.tvremote.model

data class AndroidTVApp(
    val name: String,
    val link: String,
    val icon: String,
    var isFavorite: Boolean = false
)
