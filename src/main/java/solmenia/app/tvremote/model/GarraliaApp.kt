/*
 * Holds one app entry that Gson parses, mapping the JSON keys name_space and app_id onto nameSpace
 * and appId; icon and isFavorite can change after parsing.
 */
package solmenia.app.tvremote.model

import com.google.gson.annotations.SerializedName

data class GarraliaApp(
    val name: String,
    @SerializedName("name_space") val nameSpace: Int,
    @SerializedName("app_id") val appId: String,
    val message: String?,
    var icon: String,
    var isFavorite: Boolean = false,
)
