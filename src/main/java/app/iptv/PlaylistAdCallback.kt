package app.iptv

/** The name DeviceAndPlaylistHandler gives IptvAdCallback. */
typealias PlaylistAdCallback = IptvAdCallback
