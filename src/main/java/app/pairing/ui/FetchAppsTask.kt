/*
 * Returns fetchApps' result, which is true only when the apps request succeeds.
 */
package app.pairing.ui

suspend fun fetchAppsTask(): Boolean{
        return FireTvRemoteManager.fetchApps()
}
