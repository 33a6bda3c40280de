package datastore

// Runs the block and marks the preferences it returns as frozen.
suspend fun Preferences.setFlag(block : suspend (Preferences) -> Preferences): Preferences {
    // Throws ClassCastException if the block returns anything other than MutablePreferences.
    return block(this).apply { (this as MutablePreferences).frozen.set(true) }
}
