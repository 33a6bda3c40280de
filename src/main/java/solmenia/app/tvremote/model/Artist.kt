/*
 * Holds an artist's MediaStore id and name; fromCursor reads them from the cursor's current row
 * without advancing it.
 */
package solmenia.app.tvremote.model

import android.database.Cursor
import android.provider.MediaStore

data class Artist(
    var id: Long = 0,
    var name: String = ""
) {
    companion object {
        /**
         * Both columns must be in the projection, or getColumnIndexOrThrow throws
         * IllegalArgumentException.
         */
        fun fromCursor(cursor: Cursor): Artist {
            return Artist(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST))
            )
        }
    }
}
