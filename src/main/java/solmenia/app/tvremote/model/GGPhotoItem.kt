/*
 * Immutable value holding one photo's id, filename, base URL and MIME type.
 */
package solmenia.app.tvremote.model

data class GGPhotoItem(
    val id: String,
    val filename: String,
    val baseUrl: String,
    val mimeType: String
)
