package solmenia.app.tvremote.ui.fragment.googledrive

import androidx.fragment.app.Fragment

/**
 * The Google Drive browser. Its screen, with the folder stack of GoogleDriveViewModel, comes with
 * the Drive issue (that view model does not compile yet); until then no folder is ever open here.
 */
class GoogleDriveFragment : Fragment() {

    /**
     * Back inside a Drive folder would go up to its parent folder; with no folder open it is not
     * consumed and goes to the activity.
     */
    fun handleBackPressed(): Boolean = false
}
