/*
 * Calls FireTvRemoteManager.fetchApps on the IO dispatcher and suspends until it returns; nothing
 * is published.
 */
package app.viewmodel

import app.pairing.ui.FireTvRemoteManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncLauncherJob {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            FireTvRemoteManager.fetchApps()
        }
    }
}
