package app.drive.callback

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import dialogs.AlertDialogs
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment
import tv.remote.universal.wifiremote.R

/**
 * The Drive screen's menu (FragmentMenuProvider's type 0, split from it: its other types' screens
 * are not in the build): menu_google once signed in, whose log-out item asks to confirm for the
 * account's email, then signs out.
 */
class DriveMenuProvider(private val fragment: GoogleDriveFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (fragment.viewModel.signedIn.value!!) {
            menuInflater.inflate(R.menu.menu_google, menu)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_logout) {
            val context = fragment.context ?: return true
            fragment.viewModel.accountEmail.value?.let { email ->
                AlertDialogs.showDialog(
                    context, email, fragment.getString(R.string.would_sign_out),
                    fragment.getString(R.string.sign_out), { fragment.signOut() }, 0
                )
            }
            return true
        }
        return false
    }
}
