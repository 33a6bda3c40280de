/*
 * Gson model of a reply's STATUS block, holding the RESULT and DETAIL strings.
 */
package solmenia.app.tvremote.api.garralia.response

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("RESULT") val result: String,
    @SerializedName("DETAIL") val detail: String
)
