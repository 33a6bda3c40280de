package app.iptv

import solmenia.app.tvremote.model.IPTVPlaylist
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import tv.remote.universal.wifiremote.R

/**
 * A tap on a playlist row (R8 had merged it into DispatchLambda's onItemClick, by position; the
 * row's holder hands the playlist itself): opens the playlist, a nameless one as "Channels".
 */
class PlaylistClick(private val fragment: IPTVFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val playlist = item as IPTVPlaylist
        var name: String? = playlist.name
        if (name == null) {
            name = fragment.getString(R.string.channels)
        }
        fragment.openPlaylist(name, playlist.url)
    }
}
