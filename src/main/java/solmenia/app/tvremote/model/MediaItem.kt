/*
 * Holds a media entry's name, path, thumbnail and type, and answers checks on that type.
 */
package solmenia.app.tvremote.model

import remote.MediaType

open class MediaItem (open val name:String?, open val path:String, open val thumbnailPath:String?, open val itemType:MediaType){
    fun isAudio(): Boolean {
        return itemType == MediaType.AUDIO
    }


    fun isVideo(): Boolean {
        return itemType == MediaType.VIDEO
    }
    /**
     * IMAGE counts as a photo; a type other than AUDIO, VIDEO or IMAGE fails all three checks.
     */
    fun isPhoto(): Boolean {
        return itemType == MediaType.IMAGE
    }


}
