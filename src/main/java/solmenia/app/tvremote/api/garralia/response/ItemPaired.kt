/*
 * Gson model of a pairing result ITEM carrying the AUTH_TOKEN string.
 */
package solmenia.app.tvremote.api.garralia.response

import com.google.gson.annotations.SerializedName

data class ItemPaired(
    @SerializedName("AUTH_TOKEN") val authToken: String
)
