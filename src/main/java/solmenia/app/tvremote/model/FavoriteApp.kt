/*
 * Pairs an app id with a display name; data-class equality compares both fields.
 */
package solmenia.app.tvremote.model

data class FavoriteApp(
    val id: String,
    val name: String
)
