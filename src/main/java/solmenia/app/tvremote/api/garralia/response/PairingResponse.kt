/*
 * Gson reply to starting pairing: STATUS plus a nullable ITEM with challenge details.
 */
package solmenia.app.tvremote.api.garralia.response

import com.google.gson.annotations.SerializedName

data class PairingResponse(
    @SerializedName("STATUS") val status: Status,
    @SerializedName("ITEM") val item: ItemPairing?
)
