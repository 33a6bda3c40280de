/*
 * Maps a fixed index to one value: invoke returns a media column name for indexes 0 to 23, a fixed
 * or newly built object for 24 to 28, and null otherwise. The companion exposes thirty shared
 * instances, one for each index from 0 to 29, so callers pick a value by choosing an instance and
 * invoking it; the index is the only state and never changes.
 */
package app.util

import android.content.IntentFilter
import android.os.HandlerThread

// Each instance supplies one value, chosen by its index, when invoked.
class MediaColumn(
    val index: Int
) : () -> Any? {
    /**
     * Index 27 gets four actions; any other index, including 28, gets only screen off and Wi-Fi AP
     * state, and each call builds a new filter.
     */
    fun createIntentFilter(): IntentFilter =
        when (index) {
            27 -> IntentFilter().apply {
                addAction("android.intent.action.SCREEN_OFF")
                addAction("android.net.conn.CONNECTIVITY_CHANGE")
                addAction("android.net.wifi.WIFI_STATE_CHANGED")
                addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
            }
            else -> IntentFilter().apply {
                addAction("android.intent.action.SCREEN_OFF")
                addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
            }
        }

    /**
     * Names repeat across indexes, for example 1, 3 and 10 all give "_id", so instances with the
     * same name are still distinct; any index outside 0 to 22, such as 23, falls to "_size".
     */
    fun getColumnName(): String =
        when (index) {
            0 -> "artist"
            1 -> "_id"
            2 -> "album"
            3 -> "_id"
            4 -> "artist"
            5 -> "album"
            6 -> "album_id"
            7 -> "artist"
            8 -> "artist_id"
            9 -> "duration"
            10 -> "_id"
            11 -> "_data"
            12 -> "title"
            13 -> "track"
            14 -> "bucket_id"
            15 -> "bucket_display_name"
            16 -> "_display_name"
            17 -> "_data"
            18 -> "bucket_id"
            19 -> "bucket_display_name"
            20 -> "duration"
            21 -> "_display_name"
            22 -> "_data"
            else -> "_size"
        }

    /**
     * Indexes 0 to 23 return column names and 24 to 28 return fixed objects. Anything else,
     * including negatives, gives null.
     */
    override fun invoke(): Any? =
        when (index) {
            in 0..23 -> getColumnName()
            24 -> Unit
            25 -> false
            // Each call creates a new HandlerThread with priority 10 that nothing here starts.
            26 -> HandlerThread("BitmapCapture", 10)
            27, 28 -> createIntentFilter()
            else -> null
        }

    companion object {
        @JvmField
        val ARTIST_NAME = MediaColumn(0)
        @JvmField
        val ID = MediaColumn(1)
        @JvmField
        val ALBUM_NAME = MediaColumn(2)
        @JvmField
        val AUDIO_ID = MediaColumn(3)
        @JvmField
        val ARTIST_NAME_ALT = MediaColumn(4)
        @JvmField
        val ALBUM_NAME_ALT = MediaColumn(5)
        @JvmField
        val ALBUM_ID = MediaColumn(6)
        @JvmField
        val ARTIST_FILTER = MediaColumn(7)
        @JvmField
        val ARTIST_ID = MediaColumn(8)
        @JvmField
        val DURATION = MediaColumn(9)
        @JvmField
        val ID_ALT = MediaColumn(10)
        @JvmField
        val DATA_PATH = MediaColumn(11)
        @JvmField
        val TITLE = MediaColumn(12)
        @JvmField
        val TRACK = MediaColumn(13)
        @JvmField
        val BUCKET_ID = MediaColumn(14)
        @JvmField
        val BUCKET_NAME = MediaColumn(15)
        @JvmField
        val DISPLAY_NAME = MediaColumn(16)
        @JvmField
        val DATA_PATH_ALT = MediaColumn(17)
        @JvmField
        val BUCKET_ID_ALT = MediaColumn(18)
        @JvmField
        val BUCKET_NAME_ALT = MediaColumn(19)
        @JvmField
        val DURATION_ALT = MediaColumn(20)
        @JvmField
        val DISPLAY_NAME_ALT = MediaColumn(21)
        @JvmField
        val DATA_PATH_FILTER = MediaColumn(22)
        /**
         * Index 23 lies in the column range, so invoking it gives "_size".
         */
        @JvmField
        val CAPTURE_FLAG = MediaColumn(23)
        @JvmField
        val CAPTURE_TOKEN = MediaColumn(24)
        @JvmField
        val CAPTURE_ENABLED = MediaColumn(25)
        @JvmField
        val CAPTURE_THREAD = MediaColumn(26)
        @JvmField
        val WIFI_FILTER = MediaColumn(27)
        @JvmField
        val WIFI_FILTER_ALT = MediaColumn(28)
        /**
         * Index 29 matches no branch in invoke, so invoking it returns null.
         */
        @JvmField
        val WIFI_FILTER_LAST = MediaColumn(29)
    }
}
