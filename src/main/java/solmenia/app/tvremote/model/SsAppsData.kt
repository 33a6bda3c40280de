/*
 * Outer wrapper: the top-level JSON data object becomes SsAppsSubData, whose own data array holds
 * the apps.
 */
package solmenia.app.tvremote.model

data class SsAppsData(
    val data: SsAppsSubData
)
