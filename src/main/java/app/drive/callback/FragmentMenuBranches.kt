package app.drive.callback

import app.tvremote.adapter.ActionClickListener
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import dialogs.AlertDialogs
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment
import input.SaveClickListener
import input.UrlTextWatcher
import app.tvremote.upgrade.DeviceAndPlaylistHandler
import search.SearchQueryListener
import tv.remote.universal.wifiremote.R

/**
 * FragmentMenuProvider's menus for the Google Drive (type 0), Google Photos (1) and IPTV (3)
 * screens, split off from it until those screens are written; the search menus (2 and the
 * others) stay there.
 */
internal object FragmentMenuBranches {
    fun onMenuItemSelected(fragment: Fragment, type: Int, menuItem: MenuItem): Boolean {
        when (type) {
            1 -> {
                if (menuItem.itemId == R.id.menu_logout) {
                    val fragment = fragment as GooglePhotosFragment
                    // Returning true while detached still consumes the click, so nothing else
                    // handles it.
                    val context = fragment.context ?: return true
                    // With no known account email no confirmation dialog appears, yet the click
                    // counts as handled.
                    fragment.viewModel.accountEmail.value?.let { email ->
                        AlertDialogs.show(
                            context,
                            email,
                            fragment.getString(R.string.would_sign_out),
                            fragment.getString(R.string.sign_out)
                        ) { fragment.viewModel.signOut() }
                    }
                    return true
                }
            }
            // The search menu has no handled items here; its selection falls through and returns
            // false.
            3 -> {
                if (menuItem.itemId == R.id.menu_add) {
                    val fragment = fragment as IPTVFragment
                    val context = fragment.context ?: return true
                    // The handler gets type 1 and both the fragment and context, so saving a
                    // playlist reports back to the IPTV screen.
                    val callback = DeviceAndPlaylistHandler(1, fragment, context)
                    val alertDialogBuilder = AlertDialog.Builder(context)
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dialogView = inflater.inflate(R.layout.dialog_input_m3u, null)
                    alertDialogBuilder.setView(dialogView)
                    // Not cancelable, so the dialog closes only through the Save or Cancel buttons
                    // wired below.
                    alertDialogBuilder.setCancelable(false)

                    val alertDialog = alertDialogBuilder.create()
                    // Set before show() so the keyboard opens with the dialog.
                    alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

                    val edittextName = dialogView.findViewById<EditText>(R.id.edittext_name)
                    val edittextUrl = dialogView.findViewById<EditText>(R.id.edittext_url)
                    edittextUrl.setHorizontallyScrolling(true)
                    // Puts the cursor after any text already in the layout's URL field.
                    edittextUrl.setSelection(edittextUrl.text.length)

                    val buttonSave = dialogView.findViewById<Button>(R.id.action_save)
                    val buttonCancel = dialogView.findViewById<Button>(R.id.action_cancel)
                    // The watcher gets the Save button so it can react to each edit of the URL.
                    edittextUrl.addTextChangedListener(UrlTextWatcher(edittextUrl, buttonSave))
                    buttonSave.setOnClickListener(
                        SaveClickListener(alertDialog, edittextName, edittextUrl, callback)
                    )
                    buttonCancel.setOnClickListener(ActionClickListener(alertDialog, 3))
                    alertDialog.show()
                    return true
                }
            }
            0 -> {
                if (menuItem.itemId == R.id.menu_logout) {
                    val fragment = fragment as GoogleDriveFragment
                    val context = fragment.context ?: return true
                    fragment.viewModel.accountEmail.value?.let { email ->
                        AlertDialogs.show(
                            context,
                            email,
                            fragment.getString(R.string.would_sign_out),
                            fragment.getString(R.string.sign_out)
                        ) { fragment.signOut() }
                    }
                    return true
                }
            }
        }
        return false
    }

    fun onCreateMenu(fragment: Fragment, type: Int, menu: Menu, menuInflater: MenuInflater) {
        when (type) {
            1 -> {
                val fragment = fragment as GooglePhotosFragment
                // The double bang throws if signed-in state has no value yet, so it must be set
                // before the menu is built.
                if (fragment.viewModel.signedIn.value!!) {
                    menuInflater.inflate(R.menu.menu_google, menu)
                }
            }
            3 -> {
                menuInflater.inflate(R.menu.menu_iptv, menu)
            }
            0 -> {
                val fragment = fragment as GoogleDriveFragment
                if (fragment.viewModel.signedIn.value!!) {
                    menuInflater.inflate(R.menu.menu_google, menu)
                }
            }
        }
    }
}
