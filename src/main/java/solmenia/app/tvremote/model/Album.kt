/*
 * Holds an album's id, title and artist; fromCursor reads them from the cursor's current row
 * without moving it, so callers must position the cursor first.
 */
package solmenia.app.tvremote.model

import android.database.Cursor
import android.provider.MediaStore
import util.getStringFromColumnName

data class Album(
    var id: Long = 0,
    var title: String = "",
    var artist: String = ""
) {
    companion object {
        fun fromCursor(cursor: Cursor): Album {
            // getColumnIndexOrThrow throws IllegalArgumentException if the query's projection left
            // out the _ID column.
            return Album(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID)),
                cursor.getStringFromColumnName(MediaStore.Audio.Albums.ALBUM),
                cursor.getStringFromColumnName(MediaStore.Audio.Albums.ARTIST)
            )
        }
    }
}
