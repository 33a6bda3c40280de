/*
 * Holds one key action type string and is nested inside ScanRequestBody.
 */
package solmenia.app.tvremote.api.firetv.parameters

data class KeyAction(
    val keyActionType: String
)
