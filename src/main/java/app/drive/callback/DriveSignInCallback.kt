package app.drive.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.viewmodel.GoogleDriveViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnFailureListener
import solmenia.app.tvremote.application.RemoteApplication

/**
 * The Drive sign-in's answer: SwitchCallback's kind 5 (the account signed in: logged, then the
 * Drive scope checked) and DriveFailureListener's kind 1 (failed: sign-in may be tried again),
 * split from those R8 merges.
 */
class DriveSignInCallback(
    private val viewModel: GoogleDriveViewModel,
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Intent>?,
) : Function1<Any, Unit>, OnFailureListener {

    override fun invoke(p0: Any) {
        RemoteApplication.instance!!.firebaseAnalytics.logEvent("zz_gg_drive_logged_in", Bundle())
        viewModel.checkPermissions(activity, p0 as GoogleSignInAccount, launcher)
    }

    override fun onFailure(exc: Exception) {
        viewModel.signingIn.value = false
    }
}
