package state

/**
 * The screen-mirroring state AppService publishes to bound activities (also named
 * mirroring.MirrorState and mirror.MirrorState); isActive while it is mirroring.
 */
open class UiState(val isActive: Boolean) {
    /** The mirror screen's name for isActive. */
    val isMirroring: Boolean get() = isActive
}
