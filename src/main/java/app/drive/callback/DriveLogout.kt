package app.drive.callback

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.util.PreferenceStore
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment

/**
 * Logging out of Drive: DelegatingLambda's kind 3, split from that R8 merge. The load is
 * cancelled and the account signed out; once it is, the stored auth code and the screen's state
 * are cleared (DispatchLambda 13's clearing, on this view model); the title follows 200 ms later.
 */
class DriveLogout(private val context: Context, private val fragment: GoogleDriveFragment) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        RemoteApplication.instance!!.firebaseAnalytics.logEvent("zz_gg_drive_log_out", Bundle())
        viewModel.loadJob?.cancel(null)
        viewModel.signInClient?.signOut()?.addOnSuccessListener {
            PreferenceStore.getInstance()?.putValue("", "google_server_auth_code")
            viewModel.signedIn.value = false
            viewModel.signingIn.value = false
            viewModel.loading.value = false
            viewModel.items.value = ArrayList()
            viewModel.folderIds.clear()
            viewModel.folderNames.clear()
            fragment.activity?.invalidateOptionsMenu()
        }?.addOnFailureListener { it.printStackTrace() }
        Handler(Looper.getMainLooper()).postDelayed({
            (fragment.activityRef as? MainActivity)?.setActionBarTitle(viewModel.currentFolderName())
        }, 200L)
    }
}
