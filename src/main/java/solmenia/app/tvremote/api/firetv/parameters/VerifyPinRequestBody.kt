/*
 * Holds the pin as a String rather than a number, so leading zeros are kept.
 */
package solmenia.app.tvremote.api.firetv.parameters

data class VerifyPinRequestBody(
    val pin: String
)
