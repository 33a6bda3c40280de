/*
 * Queries MediaStore for music tracks on the IO dispatcher, limited to one album or one artist
 * when the view model sets either id. It publishes the list, with repeated ids removed, to
 * model.songs. isLoading is raised before the query and cleared afterwards, and isEmpty is set
 * from the result.
 */
package app.viewmodel

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.util.MediaColumn
import solmenia.app.tvremote.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongListLoadJob(
    val context: Context,
    val model: SongListViewModel
) {
    suspend fun run() {
        model.isLoading.value = true
        val songs = withContext(Dispatchers.IO) {
            val idCol = lazy(MediaColumn.ID_ALT)
            val titleCol = lazy(MediaColumn.TITLE)
            val dataCol = lazy(MediaColumn.DATA_PATH)
            val albumIdCol = lazy(MediaColumn.ALBUM_ID)
            val albumTitleCol = lazy(MediaColumn.ALBUM_NAME_ALT)
            val artistIdCol = lazy(MediaColumn.ARTIST_ID)
            val artistNameCol = lazy(MediaColumn.ARTIST_FILTER)
            val durationCol = lazy(MediaColumn.DURATION)
            val trackCol = lazy(MediaColumn.TRACK)
            val filterAlbumId = model.albumId
            val projection = arrayOf(
                idCol.value, titleCol.value, dataCol.value, albumIdCol.value, albumTitleCol.value,
                artistIdCol.value, artistNameCol.value, durationCol.value, trackCol.value
            )
            val selection = StringBuilder()
            // The base filter keeps rows flagged as music and drops rows with an empty title.
            selection.append("is_music=1 AND title != ''")
            var selectionArgs: Array<String>? = null
            // An id of -1 means no filter, and the album id wins over the artist id, so at most
            // one argument is bound. For example, albumId 5 adds "AND <album column> =?" with the
            // argument "5".
            if (filterAlbumId != -1L) {
                selection.append(" AND " + albumIdCol.value + " =?")
                selectionArgs = arrayOf(filterAlbumId.toString())
            } else {
                val artistId = model.artistId
                if (artistId != -1L) {
                    selection.append(" AND " + artistIdCol.value + " =?")
                    selectionArgs = arrayOf(artistId.toString())
                }
            }
            // Rows are sorted by date_added ascending, so the last row is the most recently added.
            val c: Cursor? = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection.map { it as String }.toTypedArray(), selection.toString(), selectionArgs, "date_added"
            )
            val list = ArrayList<Song>()
            val seenIds: MutableSet<Long?> = HashSet<Long?>()
            // Walk from the newest row backwards, skipping repeated ids
            if (c == null || !c.moveToLast()) {
                if (c != null) {
                    c.close()
                }
            } else {
                do {
                    // If the thread is interrupted, the walk stops and an empty list is published
                    // instead of a partial one.
                    if (Thread.interrupted()) return@withContext ArrayList<Song>()
                    val s = Song.fromCursor(c)
                    // Keeps the first occurrence of each id, which is the newest because the walk
                    // runs backwards. Ids 7, 3, 7 read newest-first keep 7 and 3.
                    if (!seenIds.contains(s.id)) {
                        seenIds.add(s.id)
                        list.add(s)
                    }
                } while (c.moveToPrevious())
                c.close()
            }
            list
        }
        model.songs.value = songs
        model.isLoading.value = false
        model.isEmpty.value = songs.isEmpty()
    }
}
