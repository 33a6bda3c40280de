/*
 * Carries the token from a Samsung connect response, which may be null.
 */
package solmenia.app.tvremote.helper.remotesdk.samsung.response

data class SsTokenData(
    val token: String?
)
