package app.iptv

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.core.view.MenuProvider
import app.tvremote.upgrade.DeviceAndPlaylistHandler
import app.util.InputTextWatcher
import app.util.TrimmedInputClickListener
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import tv.remote.universal.wifiremote.R

/**
 * The IPTV screen's menu (FragmentMenuProvider's type 3, split from it: the other types' screens
 * are not in the build yet): menu_iptv, whose add item opens dialog_input_m3u for a playlist's
 * name and URL.
 */
class IptvMenuProvider(private val fragment: IPTVFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_iptv, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_add) {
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
            edittextUrl.addTextChangedListener(InputTextWatcher(edittextUrl, buttonSave))
            buttonSave.setOnClickListener(
                TrimmedInputClickListener(alertDialog, edittextName, edittextUrl, callback)
            )
            // ActionClickListener's case 3.
            buttonCancel.setOnClickListener { alertDialog.cancel() }
            alertDialog.show()
            return true
        }
        return false
    }
}
