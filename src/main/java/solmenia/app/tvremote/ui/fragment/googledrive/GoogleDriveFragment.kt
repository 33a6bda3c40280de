package solmenia.app.tvremote.ui.fragment.googledrive

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.GoogleDriveViewModel

/**
 * The Google Drive browser. Its screen, with the folder stack of GoogleDriveViewModel, comes with
 * the Drive issue; until then no folder is ever open here, and the sign-in button's launchers
 * (which ActionClickListener hands to GoogleDriveViewModel.signIn) are registered by that screen.
 */
class GoogleDriveFragment : Fragment() {
    val viewModel: GoogleDriveViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoogleDriveViewModel::class.java]
    }
    lateinit var signInLauncher: ActivityResultLauncher<Intent>
    lateinit var signInCallback: ActivityResultLauncher<Intent>

    /**
     * Back inside a Drive folder would go up to its parent folder; with no folder open it is not
     * consumed and goes to the activity.
     */
    fun handleBackPressed(): Boolean = false
}
