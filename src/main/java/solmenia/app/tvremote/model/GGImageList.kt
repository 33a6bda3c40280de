/*
 * Wraps a read-only list of GGImageItem entries under items.
 */
package solmenia.app.tvremote.model

data class GGImageList(
    val items: List<GGImageItem>
)
