/*
 * Runs AppListFetcher for query on the IO dispatcher, then either appends its items to
 * model.results or replaces them, and always clears model.loading at the end.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import solmenia.app.tvremote.model.YTVideoItem
import kotlinx.coroutines.withContext

class AppListLoadJob(
    val append: Boolean,
    val model: MediaViewModel,
    val query: String
) {
    suspend fun run() {
        val items = withContext(Dispatchers.IO) {
            (AppListFetcher(model, query, null) as suspend CoroutineScope.() -> List<YTVideoItem>).invoke(this)
        }
        if (append) {
            // Appending needs results to already hold a list, and the copy makes the stored value
            // a new list.
            val merged = ArrayList(
                model.results.value!!
            )
            merged.addAll(items)
            model.results.value = merged
        } else {
            model.results.value = items
            // Only a fresh load sets failed; an empty appended page leaves failed as it was.
            model.failed.value = items.isEmpty()
        }
        model.loading.value = false
    }
}
