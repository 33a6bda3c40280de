/*
 * Loads the items of one Drive folder through DriveItemsLoader on the IO dispatcher and stores
 * them in model.items, with model.loading true while the fetch runs.
 */
package app.viewmodel

import com.google.api.services.drive.Drive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import solmenia.app.tvremote.model.GoogleDriveItem
import kotlinx.coroutines.withContext

class DriveFilesLoadJob(
    val model: GoogleDriveViewModel,
    val drive: Drive,
    val folderId: String
) {
    suspend fun run() {
        model.loading.value = true
        val items = withContext(Dispatchers.IO) {
            (DriveItemsLoader(drive, folderId, null) as suspend CoroutineScope.() -> List<GoogleDriveItem>).invoke(this)
        }
        // The new items replace the previous list entirely; nothing is merged.
        model.items.value = items
        model.loading.value = false
        // isEmpty is derived from the same items just stored, after loading is cleared.
        model.isEmpty.value = items.isEmpty()
    }
}
