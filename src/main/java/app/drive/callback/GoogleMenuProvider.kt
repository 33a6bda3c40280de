package app.drive.callback

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import dialogs.AlertDialogs
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment
import tv.remote.universal.wifiremote.R

/**
 * The Google screens' menu (FragmentMenuProvider's types 0, Drive, and 1, Photos, split from it:
 * its other types' screens are not in the build): menu_google once signed in, whose log-out item
 * asks to confirm for the account's email, then logs out.
 */
class GoogleMenuProvider(private val fragment: Fragment, private val type: Int) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val signedIn = if (type == 0) (fragment as GoogleDriveFragment).viewModel.signedIn.value!!
        else (fragment as GooglePhotosFragment).viewModel.isSignedIn.value as Boolean
        if (signedIn) {
            menuInflater.inflate(R.menu.menu_google, menu)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_logout) {
            val context = fragment.context ?: return true
            val email = if (type == 0) (fragment as GoogleDriveFragment).viewModel.accountEmail.value
            else (fragment as GooglePhotosFragment).viewModel.accountEmail.value as String?
            email?.let {
                AlertDialogs.showDialog(context, it, fragment.getString(R.string.would_sign_out), fragment.getString(R.string.sign_out), {
                    if (type == 0) (fragment as GoogleDriveFragment).signOut()
                    else (fragment as GooglePhotosFragment).viewModel.logOut(context)
                }, 0)
            }
            return true
        }
        return false
    }
}
