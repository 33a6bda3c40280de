package app.ui.playlist

import remote.MediaType
import solmenia.app.tvremote.model.M3UItem
import solmenia.app.tvremote.model.MediaItem
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.iptv.IPTVChannelsFragment

/**
 * A tap on a channel: its stream goes to the TV as a video (MainActivity.openMediaItem, which opens
 * the device list first when no TV is connected).
 */
class PlaylistClickCallback(private val fragment: IPTVChannelsFragment) : (M3UItem) -> Unit {
    override fun invoke(item: M3UItem) {
        val main = fragment.activity as? MainActivity ?: return
        main.openMediaItem(arrayListOf(MediaItem(item.title, item.url, item.logoUrl, MediaType.VIDEO)), 0)
    }
}
