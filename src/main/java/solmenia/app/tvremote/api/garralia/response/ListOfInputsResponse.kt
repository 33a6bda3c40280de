/*
 * Gson wrapper for the input-list reply; only its STATUS block is read.
 */
package solmenia.app.tvremote.api.garralia.response

import com.google.gson.annotations.SerializedName

data class ListOfInputsResponse(
    @SerializedName("STATUS") val status: Status
)
