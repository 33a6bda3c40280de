/*
 * Describes a media group: optional id, name and cover path, plus item count and MediaType.
 */
package solmenia.app.tvremote.model

import remote.MediaType

data class MediaBucket(
    val id: String?,
    val name: String?,
    val coverImagePath: String?,
    val mediaCount: Int,
    val itemType: MediaType
)
