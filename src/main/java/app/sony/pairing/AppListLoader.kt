/*
 * Loads the TV's app list through the shared AppLinks.apiClient off the main thread. It stores the
 * list in AppLinks.appList, caches a few app URIs, then passes the list to the optional callback.
 * Every failure path passes an empty list instead.
 */
package app.sony.pairing

import com.google.gson.Gson
import solmenia.app.tvremote.model.SonyApp
import solmenia.app.tvremote.model.SonyAppsData
import app.network2.FetchAppListRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class AppListLoader(
    private val host: String,
    private val token: String,
    private val callback: ((List<SonyApp>) -> Unit)?
) {
    suspend fun run() {
        try {
            val api = AppLinks.apiClient
            // With no apiClient, response stays null and control falls through to the empty-list
            // callback.
            val response = api?.let {
                withContext(Dispatchers.IO) {
                    FetchAppListRequest(host, token, it).execute()
                }
            }

            if (response != null) {
                val json = response.body()
                if (response.code() == 200 && json != null) {
                    val data = Gson().fromJson(
                        json, SonyAppsData::class.java
                    )
                    // Only the first group in apps is kept; if apps is empty, first() throws and
                    // the catch passes an empty list.
                    AppLinks.appList = data.apps.first()

                    // Cache the URIs of popular apps
                    for (app in AppLinks.appList) {
                        // Titles are lowercased and then matched exactly, so "YouTube" matches but
                        // "YouTube Kids" does not; a later duplicate title overwrites an earlier
                        // URI.
                        when (app.title.lowercase()) {
                            "netflix" -> AppLinks.netflixUri = app.uri
                            "youtube" -> AppLinks.youtubeUri = app.uri
                            "prime video" -> AppLinks.primeVideoUri = app.uri
                        }
                    }

                    callback?.invoke(AppLinks.appList)
                    return
                }
            }

            callback?.invoke(emptyList())
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback?.invoke(emptyList())
        }
    }
}
