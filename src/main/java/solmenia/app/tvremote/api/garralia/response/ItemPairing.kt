/*
 * Gson model of the pairing-start ITEM, reading challenge type and request token as integers.
 */
package solmenia.app.tvremote.api.garralia.response

import com.google.gson.annotations.SerializedName

data class ItemPairing(
    @SerializedName("CHALLENGE_TYPE") val challengeType: Int,
    @SerializedName("PAIRING_REQ_TOKEN") val pairingToken: Int,
)
