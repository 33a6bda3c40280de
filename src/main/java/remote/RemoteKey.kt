package remote

/** The name app.flow gives the Roku key enum. */
typealias RemoteKey = keys.RemoteKey
