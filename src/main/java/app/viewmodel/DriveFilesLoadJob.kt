package app.viewmodel

import com.google.api.services.drive.Drive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriveFilesLoadJob(
    val model: GoogleDriveViewModel,
    val drive: Drive,
    val folderId: String
) {
    suspend fun run() {
        // Only the children of folderId are fetched, on the IO dispatcher, and they replace the
        // current items.
        model.isLoading.value = true
        val items = withContext(Dispatchers.IO) {
            DriveItemsLoader(drive, folderId)
        }
        model.items.value = items
        model.isLoading.value = false
        // isEmpty is derived from the same items just stored, after isLoading is cleared.
        model.isEmpty.value = items.isEmpty()
    }
}
