package remote

/** The mirror screen's name for the host activity (host.RemoteHost). */
typealias RemoteHost = host.RemoteHost
