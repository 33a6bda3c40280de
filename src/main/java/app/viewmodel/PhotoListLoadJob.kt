/*
 * Runs AlbumLoader on the IO dispatcher and stores its list in model.artists, setting isLoading
 * true before the load, false after it, and isEmpty from the list.
 */
package app.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoListLoadJob(
    val model: ArtistsLoaderViewModel,
    val context: Context
) {
    suspend fun run() {
        model.isLoading.value = true
        val artists = withContext(Dispatchers.IO) {
            AlbumLoader(context, null).invokeSuspend(Unit) as List<*>
        }
        model.artists.value = artists
        model.isLoading.value = false
        model.isEmpty.value = artists.isEmpty()
    }
}
