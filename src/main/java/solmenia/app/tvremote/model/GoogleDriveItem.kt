/*
 * Immutable record of a Drive file's id, name, MIME type and optional extras.
 */
package solmenia.app.tvremote.model

import com.google.api.services.drive.model.Permission

data class GoogleDriveItem(
    val id: String,
    val name: String,
    val thumbnailLink: String?,
    val mimeType: String,
    val fileExtension: String?,
    val permissions: MutableList<Permission>?,
)
