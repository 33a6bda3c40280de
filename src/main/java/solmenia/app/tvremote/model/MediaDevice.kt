/*
 * Adds optional duration and video size text to a media item.
 */
package solmenia.app.tvremote.model

import remote.MediaType

/**
 * Overriding the open vals puts them into the data class's equals, hashCode and copy.
 */
data class MediaDevice(override val name: String?, override val path: String, override val thumbnailPath: String?, val duration: String?, val videoSize: String?, override val itemType: MediaType) :
    MediaItem(name = name, path = path,thumbnailPath = thumbnailPath, itemType = itemType)
