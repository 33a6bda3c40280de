/*
 * Gson reply to PIN submission: STATUS plus a nullable ITEM holding the token.
 */
package solmenia.app.tvremote.api.garralia.response

import com.google.gson.annotations.SerializedName

data class PairedResponse(
    @SerializedName("STATUS") val status: Status,
    @SerializedName("ITEM") val item: ItemPaired?
)
