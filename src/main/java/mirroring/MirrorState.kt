package mirroring

/** The screen-mirroring state the mirror service reports; isActive while it is mirroring. */
open class MirrorState(val isActive: Boolean) {
    /** The mirror screen's name for isActive. */
    val isMirroring: Boolean get() = isActive
}
