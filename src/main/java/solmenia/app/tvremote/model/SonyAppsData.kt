/*
 * Gson maps the JSON "result" field onto apps, a list of lists of SonyApp.
 */
package solmenia.app.tvremote.model

import com.google.gson.annotations.SerializedName

data class SonyAppsData (
    @SerializedName("result")
    val apps: ArrayList<ArrayList<SonyApp>>
)
