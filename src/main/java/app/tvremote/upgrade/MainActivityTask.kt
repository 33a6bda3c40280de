/*
 * Runs one MainActivity action chosen by variant. Variant 0 dismisses open pairing dialogs, 1
 * schedules a delayed follow-up when trackSamsungDevice() returns true, 3 refreshes the connection
 * UI, and 4 tears down the cast session, the server and the connection state. Variant 2 passes the
 * activity to j_2.r, and other variants return the activity's MainViewModel.
 */
package app.tvremote.upgrade

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.cast.CastManager
import app.viewmodel.MainViewModel
import solmenia.app.tvremote.ui.activity.MainActivity
import kotlin.jvm.internal.j_2

class MainActivityTask(private val activity: MainActivity, private val variant: Int) : () -> Any? {
    override operator fun invoke() = when (variant) {
        // These variants return Unit from performTask, while the others return a value.
        0, 1, 3, 4 -> performTask()
        2 -> j_2.r(activity)
        else -> ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
    }

    private fun performTask() {
        when (variant) {
            0 -> {
                try {
                    // Both dialogs are asserted non-null; a null one throws inside the try and is
                    // only printed, so a null pairingDialog also skips the pairingCodeDialog
                    // check.
                    if (activity.pairingDialog!!.isShowing)
                        activity.pairingDialog!!.dismiss()
                    if (activity.pairingCodeDialog!!.isShowing)
                        activity.pairingCodeDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                if (!activity.isFinishing && CastManager.trackSamsungDevice()) {
                    // Posts MainActivityAction variant 4 on the main looper after 1000 ms, and is
                    // skipped once the activity is finishing.
                    Handler(Looper.getMainLooper()).postDelayed(MainActivityAction(activity, 4), 1000)
                }
            }
            3 -> MainActivity.updateConnectionUi(activity)
            else -> {
                activity.getViewModel().also {
                    val listener = CastManager.volumeListener

                    if (listener != null)
                        // The volume listener runs before the server and session are torn down.
                        listener.invoke()

                    if (CastManager.server != null) {
                        CastManager.server!!.stop()
                        CastManager.server = null
                    }

                    if (CastManager.session != null)
                        CastManager.session!!.close(null)

                    // The session is set to null whether or not one was closed, and disconnect
                    // runs before connectionState is set to false.
                    CastManager.session = null
                    CastManager.mediaControl = null
                    CastManager.disconnect()
                    it.connectionState.value = false

                }
            }
        }
    }
}
