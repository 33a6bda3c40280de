/*
 * Holds one friendly name string, which data class equality and copy use as its value.
 */
package solmenia.app.tvremote.api.firetv.parameters

data class ShowAuthenticationChallengeRequestBody(
    val friendlyName: String
)
