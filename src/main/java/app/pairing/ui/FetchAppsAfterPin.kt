package app.pairing.ui

/**
 * Result of the fetch is dropped; apps arrive through AppsChangedEvent when the fetch succeeds.
 */
suspend fun fetchAppsAfterPin(){
        FireTvRemoteManager.fetchApps()
}
