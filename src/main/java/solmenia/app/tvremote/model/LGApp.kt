/*
 * Describes an app by id, title and optional icon, with a changeable favourite flag.
 */
package solmenia.app.tvremote.model

data class LGApp(
    val id: String,
    val title: String,
    val icon: String?,
    var isFavorite: Boolean = false
)
