package app.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ListLoader {
    // Loads the list on the IO dispatcher; a missing session or result yields an empty list.
    suspend fun load(onLoaded: (List<String>) -> Unit) {
        val session = AppState.session
        if (session == null) {
            val emptyList = emptyList<String>()
            AppState.list = emptyList
            onLoaded(emptyList)
            return
        }
        // Only the session call runs on the IO dispatcher. AppState is written and onLoaded is
        // called back on the caller's context.
        val list = withContext(Dispatchers.IO) {
            session.loadList()
        }
        val loadedList = list ?: emptyList()
        AppState.list = loadedList
        onLoaded(loadedList)
    }
}
