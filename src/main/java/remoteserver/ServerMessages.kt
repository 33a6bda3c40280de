package remoteserver

import android.content.Intent

// The messages AppService sends to the mirror server (ListCallbacks.send). What each one does is
// read from the commands that send it.

/** A message for [ListCallbacks]. */
sealed interface ServerMessage

/** Sent on restart, before new data and after a refresh: the server listens (again). */
object DriveViewHolder : ServerMessage

/** Sent on dismiss at once and by the delayed command after 4.5 s: the server notes it. */
object DelayedFragmentTask : ServerMessage

/** Sent on shutdown: the server stops listening. */
object PairingHelper : ServerMessage

/** Sent first on refresh: the server stops listening, to listen anew on the next DriveViewHolder. */
object RefreshAction : ServerMessage

/** Sent on clear: the server drops its data. */
object ClearAction : ServerMessage

/** New data for the server to answer with. */
data class SendData(val data: Intent) : ServerMessage
