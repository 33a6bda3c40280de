/*
 * Runs BucketListLoader on the IO dispatcher and stores its list in model.buckets, setting
 * isLoading true before the load, false after it, and isEmpty from the list.
 */
package app.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumListLoadJob(
    val context: Context,
    val model: BucketContentViewModel
) {
    suspend fun run() {
        model.isLoading.value = true
        val buckets = withContext(Dispatchers.IO) {
            BucketListLoader(context, model, null).invokeSuspend(Unit) as List<*>
        }
        model.buckets.value = buckets
        model.isLoading.value = false
        model.isEmpty.value = buckets.isEmpty()
    }
}
