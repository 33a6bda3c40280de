/*
 * Runs LoadArtistsTask on the IO dispatcher and stores its list in model.albums, setting isLoading
 * true before the load, false after it, and isEmpty from the list.
 */
package app.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoListLoadJob(
    val model: AlbumsLoaderViewModel,
    val context: Context
) {
    suspend fun run() {
        model.isLoading.value = true
        val albums = withContext(Dispatchers.IO) {
            LoadArtistsTask(context, null).invokeSuspend(Unit) as List<*>
        }
        model.albums.value = albums
        model.isLoading.value = false
        model.isEmpty.value = albums.isEmpty()
    }
}
