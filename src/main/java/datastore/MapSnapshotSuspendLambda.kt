package datastore

import java.util.Collections

// Copies the entries into a new, unfrozen MutablePreferences and applies the transform to it.
suspend fun Preferences.mapSnapshot(transform : suspend MutablePreferences.() -> Unit) : MutablePreferences {
    // The cast throws unless the receiver is a MutablePreferences.
    val map = Collections.unmodifiableMap((this as MutablePreferences).preferencesMap)
    // toMutableMap makes a separate copy, so transform never changes the receiver's entries.
    return MutablePreferences(map.toMutableMap(), false).apply {
        transform()
    }
}
