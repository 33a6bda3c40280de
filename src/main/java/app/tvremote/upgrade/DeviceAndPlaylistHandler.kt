/*
 * Runs one of three callbacks picked by kind, with first and second as captured objects whose
 * types depend on kind. Kind 0 handles a device connect result for ListDeviceActivity, kind 1
 * turns a name and URL into a stored IPTV playlist, and any other kind tests both arguments
 * against the captured pair.
 */
package app.tvremote.upgrade

import com.bumptech.glide.manager.m_2
import android.content.Context
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.Toast
import app.ads.AdManager
import app.dialog.showAlertDialog
import app.iptv.PlaylistAdCallback
import solmenia.app.tvremote.application.RemoteApplication
import com.connectsdk.device.ConnectableDevice
import solmenia.app.tvremote.model.IPTVPlaylist
import solmenia.app.tvremote.ui.activity.ListDeviceActivity
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import io.realm.Realm
import kotlin.jvm.internal.Ref
import tv.remote.universal.wifiremote.R

class DeviceAndPlaylistHandler(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // On success the device is read from the shared ObjectRef when this runs, not when
                // the handler was built; a failure with a null error shows nothing.
                val success = p1 as Boolean
                val error = p2 as Throwable?
                if (success) {
                    (first as ListDeviceActivity).connectGenericDevice(((second as Ref.ObjectRef<*>).element as ConnectableDevice))
                } else if (error != null) (first as ListDeviceActivity).showAlertDialog((first as ListDeviceActivity).getString(R.string.error), error.localizedMessage,)
                return Unit
            }
            1 -> {
                val input = p1 as String
                val checkedValue = p2 as String

                // An invalid URL only shows a toast, using second as the Context, and adds no
                // playlist.
                if (!URLUtil.isValidUrl(checkedValue)) {
                    Toast.makeText(second as Context, (first as IPTVFragment).getString(R.string.m3u_url_invalid), Toast.LENGTH_LONG).show()
                } else {
                    val main = (first as IPTVFragment)
                    val data = main.getViewModel()
                    val playlist = IPTVPlaylist()
                    // An empty name is stored as null, so input "" leaves the playlist unnamed.
                    playlist.name = input.takeIf { it.isNotEmpty() }
                    playlist.url = checkedValue
                    data.playlists.add(playlist)
                    // The playlist is added to the view model first, then written to Realm, then
                    // appended to the adapter.
                    Realm.getDefaultInstance().use { realm ->
                        realm.beginTransaction()
                        realm.insert(playlist)
                        realm.commitTransaction()
                    }
                    val iptvAdapter = main.iptvAdapter
                    val items = iptvAdapter.items
                    items.add(playlist)
                    // The new row is the last index, e.g. 3 items before the add notifies index 3.
                    iptvAdapter.notifyItemInserted(items.size - 1)
                    // The cut keeps all 22 characters, so the full event name is logged.
                    val id = "zz_iptv_online_add_new".substring(0, 22.coerceAtMost("zz_iptv_online_add_new".length))
                    m_2.h().firebaseAnalytics.logEvent(id, Bundle())
                    AdManager.instance?.showInterstitialAd(main.requireActivity(), true, PlaylistAdCallback(main, input, checkedValue))
                }
                return Unit
            }
            else -> {
                val success = p1
                val error = p2

                // True only when p1 equals first and p2 equals second.
                return (success == first && error == second)
            }
        }
    }
}
