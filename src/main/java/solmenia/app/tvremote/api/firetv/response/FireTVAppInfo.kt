/*
 * Describes one app by id, name, small icon URI and installed flag, and compares by all four
 * values.
 */
package solmenia.app.tvremote.api.firetv.response

data class FireTVAppInfo(
    val appId: String,
    val name: String,
    val iconArtSmallUri: String,
    val isInstalled: Boolean,
)
