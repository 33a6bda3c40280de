/*
 * Holds only a description string, and equality and copy go by that one value.
 */
package solmenia.app.tvremote.api.firetv.response

data class VerifyPinResponseBody(
    val description: String,
)
