/*
 * Pairs a direction string with a nested KeyAction, so the key action type sits one level below
 * the direction.
 */
package solmenia.app.tvremote.api.firetv.parameters

data class ScanRequestBody(
    val direction: String,
    val keyAction: KeyAction
)
