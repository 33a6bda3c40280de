package app.flow

/** The name app.flow gives the Roku session's holder. */
typealias AppState = remote.RemoteController
