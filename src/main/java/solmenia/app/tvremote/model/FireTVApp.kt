/*
 * Gson maps the JSON keys package and direct_launch onto packageName and directLaunch; icon may be
 * null, and isFavorite starts false.
 */
package solmenia.app.tvremote.model

import com.google.gson.annotations.SerializedName

data class FireTVApp(
    @SerializedName("package") val packageName: String,
    var name: String,
    var icon: String?,
    @SerializedName("direct_launch") var directLaunch: Boolean,
    var isFavorite: Boolean = false
)
