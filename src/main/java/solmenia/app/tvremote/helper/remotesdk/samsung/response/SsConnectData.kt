/*
 * Holds a Samsung connect response whose data field carries the token.
 */
package solmenia.app.tvremote.helper.remotesdk.samsung.response

data class SsConnectData(
    val data: SsTokenData
)
