/*
 * Runs FileListFetcher on the IO dispatcher and stores its list in model.files, setting isLoading
 * true before the load, false after it, and isEmpty from the list.
 */
package app.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileListLoadJob(
    val context: Context,
    val model: FileViewModel
) {
    suspend fun run() {
        model.isLoading.value = true
        val files = withContext(Dispatchers.IO) {
            FileListFetcher(context, model, null).invokeSuspend(Unit) as List<*>
        }
        model.files.value = files
        model.isLoading.value = false
        model.isEmpty.value = files.isEmpty()
    }
}
