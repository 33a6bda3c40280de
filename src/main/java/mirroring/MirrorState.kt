package mirroring

/** MainActivity's name for the published mirroring state. */
typealias MirrorState = state.UiState
