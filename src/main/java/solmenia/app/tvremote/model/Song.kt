/*
 * Turns one MediaStore audio cursor row into a Song, an audio MediaItem with album, artist,
 * duration and track fields. fromCursor reads the cursor's current row, so the caller positions
 * the cursor first; album and artist ids come from the row when present, else from its arguments.
 */
package solmenia.app.tvremote.model

import android.database.Cursor
import android.provider.MediaStore
import remote.MediaType
import util.getStringFromColumnName

data class Song(
    var id: Long = 0,
    var title: String = "",
    override var path: String = "",
    var albumId : Long = 0,
    var artistId : Long = 0,
    var artist: String = "",
    var album: String = "",
    var duration: Int = 0,
    var trackNumber: Int = 0,
) : MediaItem(title, path, null, MediaType.AUDIO) {
    companion object {
        /**
         * Columns read through getColumnIndexOrThrow, such as DURATION and TRACK, must be in the
         * projection or the call throws IllegalArgumentException.
         */
        fun fromCursor(cursor: Cursor, albumId: Long = -1L, artistId: Long = -1L): Song {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            val title = cursor.getStringFromColumnName(MediaStore.Audio.Media.TITLE)
            val path = cursor.getStringFromColumnName(MediaStore.Audio.Media.DATA)
            // getColumnIndex gives -1 for an absent column, so a projection without ALBUM_ID uses
            // the albumId argument, which defaults to -1.
            val resolvedAlbumId = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID).takeIf { it != -1 }
                ?.let(cursor::getLong)
                ?: albumId
            // Same fallback applies to ARTIST_ID and the artistId argument.
            val resolvedArtistId = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID).takeIf { it != -1 }
                ?.let(cursor::getLong)
                ?: artistId
            val artist = cursor.getStringFromColumnName(MediaStore.Audio.Media.ARTIST)
            val album = cursor.getStringFromColumnName(MediaStore.Audio.Media.ALBUM)
            val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
            val trackNumber = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK))
            return Song(
                id = id,
                title = title,
                path = path,
                albumId = resolvedAlbumId,
                artistId = resolvedArtistId,
                artist = artist,
                album = album,
                duration = duration,
                trackNumber = normalizeTrackNumber(trackNumber)
            )
        }

        // Strips the thousands (and higher) part of the track value.
        private fun normalizeTrackNumber(trackNumber: Int): Int {
            var normalized = trackNumber
            // Acts as a remainder by 1000 for non-negative values, e.g. 2005 becomes 1005 then 5;
            // negative values pass through unchanged.
            while (normalized >= 1000) {
                normalized -= 1000
            }
            return normalized
        }
    }
}
