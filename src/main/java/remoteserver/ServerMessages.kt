package remoteserver

import android.content.Intent

// The messages AppService sends to the mirror server (ListCallbacks.send). What each one does is
// read from the commands that send it.

/** A message for [ListCallbacks]. */
sealed interface ServerMessage

/** Sent when an activity asks (ResumeCommand), before a grant and after a refusal: publish the state. */
object DriveViewHolder : ServerMessage

/** Sent on start (StartCommand) at once, and by DelayedCommand after 4.5 s: start streaming. */
object DelayedFragmentTask : ServerMessage

/** Sent on shutdown: stop streaming. */
object PairingHelper : ServerMessage

/** Sent first on refresh: the capture grant was refused, so nothing runs and nothing waits for it. */
object RefreshAction : ServerMessage

/** Sent on clear: recover from an error, with capture and the MJPEG server stopped. */
object ClearAction : ServerMessage

/** The capture grant's result intent (CastIntent): start the projection with it. */
data class SendData(val data: Intent) : ServerMessage
