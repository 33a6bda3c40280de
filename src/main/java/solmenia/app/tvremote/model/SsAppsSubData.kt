/*
 * Inner wrapper: Gson fills apps from the nested JSON data array, one SsApp per element.
 */
package solmenia.app.tvremote.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SsAppsSubData(@SerializedName("data") val apps: ArrayList<SsApp>)
