/*
 * Holds an access token string together with its Long expires_in value.
 */
package solmenia.app.tvremote.model

data class GGToken(
    val access_token: String,
    val expires_in: Long
)
