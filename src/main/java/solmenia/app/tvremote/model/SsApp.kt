/*
 * Holds one app entry that Gson parses, reading app_type from JSON; imageBase64 is nullable, and
 * it and isFavorite can be set later.
 */
package solmenia.app.tvremote.model

import com.google.gson.annotations.SerializedName

data class SsApp(
    val appId: String,
    @SerializedName("app_type") val appType: Int,
    val icon: String,
    val name : String,
    var imageBase64: String?,
    var isFavorite: Boolean = false,
)
