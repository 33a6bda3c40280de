package mirror

import state.UiState

/** The mirroring controller's name for the published mirroring state. */
typealias MirrorState = UiState

/** Asks the bound activity to finish; nothing in the service publishes it today. */
class MirrorStateFinish : UiState(false)

/**
 * The mirror service's state: isRunning while frames are streamed; needsPermission while it waits
 * for the screen-capture grant. Equal states are one state: a running state sent again (on resume)
 * does not point the TV at the phone a second time.
 */
data class MirrorStateCapture(val isRunning: Boolean, val needsPermission: Boolean) : UiState(isRunning)
