/*
 * Carries one text string, and data class equality compares only that text.
 */
package solmenia.app.tvremote.api.firetv.parameters

data class KeyboardTextRequestBody(
    val text: String
)
