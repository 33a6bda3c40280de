package helper

import app.util.PreferenceStore

/** The name MainActivity gives the preference store. */
object HawkUtils {
    fun getPrefs(): PreferenceStore? = PreferenceStore.instance
}
