/*
 * Routes events from the Google Drive screen to the fragment's UI, with the type code fixed at
 * construction deciding how the single argument is read. Code 1 takes a list of Drive items for
 * the adapter, 2 refreshes the action bar title from the view model, and 3 rebuilds the options
 * menu. Code 0 takes a row index: folders are opened, and files are cast by URL, downloaded or
 * sent to the upgrade page. Code 4 takes a Boolean that shows or hides the progress HUD, and any
 * other code takes a Double fraction that updates it.
 */
package app.drive.callback

import app.ads.AdManager
import android.os.Bundle
import app.cast.CastManager
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.model.GoogleDriveItem
import solmenia.app.tvremote.model.MediaItem
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment
import remote.MediaType
import java.util.Locale

class FragmentActionCallback(private val fragment: GoogleDriveFragment, private val type: Int) :
    Function1<Any, Unit> {

    override fun invoke(p0: Any) {
        when (type) {
            1 -> {
                // The cast is unchecked, so the caller must pass a list of GoogleDriveItem for
                // this code.
                val items = p0 as List<GoogleDriveItem>
                fragment.googleDriveAdapter.submitList(items)
            }
            2 -> {
                val context = fragment.activityRef ?: return
                (context as MainActivity).setActionBarTitle(fragment.viewModel.currentFolderName())
            }
            3 -> {
                fragment.activity?.invalidateOptionsMenu()
            }
            0 -> {
                val index = (p0 as Number).toInt()
                val googleDriveItems = fragment.viewModel.items.value ?: return
                // An index past the end of the list the view model holds now is ignored.
                if (index >= googleDriveItems.size) return
                val item = googleDriveItems[index]
                if (item.mimeType.contains("folder")) {
                    // Loading the folder and recording its name together keep the title in step
                    // when code 2 later reads currentFolderName().
                    fragment.viewModel.loadDriveItems(item.id)
                    fragment.viewModel.addFolderName(item.name)
                    val context = fragment.activityRef
                    if (context != null) (context as MainActivity)
                        .setActionBarTitle(item.name)

                    AdManager.instance!!.showAdOnNavigate(fragment.requireActivity(), null)
                } else {
                    val context = fragment.activityRef
                    val chromeCast = CastManager.device != null
                    val permissions = item.permissions
                    if (chromeCast
                        && permissions != null
                        && item.mimeType.contains("image/")) {
                        // The device counts only if its service names contain "chromecast" in any
                        // case; a null name gives no match, so the item falls through to the
                        // download path.
                        val deviceName = CastManager.device?.connectedServiceNames?.lowercase(Locale.getDefault()).orEmpty()
                        if (deviceName.contains("chromecast")) {
                            // Images shared with anyone are cast directly by their Drive URL
                            permissions.find { it.type == "anyone" }?.let {
                                val url = String.format(Locale.US, "https://drive.google.com/uc?id=%s", item.id)
                                val mediaItem = MediaItem(item.name, url, item.thumbnailLink, MediaType.IMAGE)
                                CastManager.castItem(mediaItem)
                                AdManager.instance?.showAdOnAction(fragment.requireActivity(), false, null)
                                // The name is capped at 40 characters, the Firebase event-name
                                // limit; this name is shorter, so it passes unchanged.
                                val eventName = "zz_cast_photo_gg_drive".let { name -> name.substring(0, minOf(name.length, 40)) }
                                val bundle = Bundle()
                                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
                                // Returning here stops the download path below from also running
                                // for an image that was already cast.
                                return
                            }
                        }
                    }
                    // This is reached by any file that was not cast directly, such as a non-image
                    // or an image not shared with anyone; it is downloaded only while a cast
                    // device is connected.
                    if (chromeCast) {
                        fragment.viewModel.downloadFile(item, context)
                        AdManager.instance?.showAdOnAction(fragment.requireActivity(), false, null)
                    } else if (context != null) (context as MainActivity).openUpgradePage(3)
                }
            }
            4 -> {
                onDownloadingChanged(p0 as Boolean)
            }
            else -> {
                // The value is a fraction, so 0.375 sets the HUD to 37, since toInt() drops the
                // decimals.
                val float = p0 as Double
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    // Progress is applied only while the HUD shown by code 4 is still open, so
                    // late updates after it is dismissed do nothing.
                    if (fragment.progressHUD.isShowing) {
                        fragment.progressHUD.status = 2
                        fragment.progressHUD.setProgress((float * 100).toInt())
                    }
                }
            }
        }
    }

    private fun onDownloadingChanged(isDownloading: Boolean) {
        // Skipped when the fragment is detached or its activity is finishing, because
        // requireActivity() throws when there is no activity and the HUD must not be shown over a
        // closing screen.
        if (fragment.activity == null || fragment.requireActivity().isFinishing) return
        if (isDownloading) {
            // The progress is reset before the HUD is shown, so a new download never starts from
            // the previous one's value.
            fragment.progressHUD.setProgress(0)
            fragment.progressHUD.status = 1
            fragment.progressHUD.show()
        } else {
            fragment.progressHUD.status = 1
            fragment.progressHUD.dismiss()
        }
    }
}
