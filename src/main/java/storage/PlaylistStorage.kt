package storage

import io.realm.Realm
import solmenia.app.tvremote.model.IPTVPlaylist

/**
 * The IPTV playlists kept in the default Realm (RemoteApplication sets it to "remotetv.realm").
 */
object PlaylistStorage {

    /** Stores the playlist in its own write transaction. */
    @JvmStatic
    fun addPlaylist(playlist: IPTVPlaylist) {
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            realm.insert(playlist)
            realm.commitTransaction()
        }
    }
}
