/*
 * Wraps one key action type string directly, with the same single field as KeyAction.
 */
package solmenia.app.tvremote.api.firetv.parameters

data class KeyActionTypeBody(
    val keyActionType: String
)
