package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListLoadJob(
    val append: Boolean,
    val model: MediaViewModel,
    val query: String
) {
    suspend fun run() {
        val items = withContext(Dispatchers.IO) {
            AppListFetcher(model, query)
        }
        // Appending needs items to hold a non-null list. isEmpty only changes on a fresh load.
        if (append) {
            val merged = ArrayList(
                model.items.value!!
            )
            merged.addAll(items)
            model.items.value = merged
        } else {
            model.items.value = items
            model.isEmpty.value = items.isEmpty()
        }
        // isLoading is cleared here but never set here, so the caller has to set it before
        // starting.
        model.isLoading.value = false
    }
}
