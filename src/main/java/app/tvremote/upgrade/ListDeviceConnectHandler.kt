/*
 * Handles the result of a device connection attempt for ListDeviceActivity, with the order of
 * constructor arguments choosing the mode. Mode 0, built with the activity first, stores success
 * in CastManager.isYoutube and either connects or shows the error. Mode 1, built with the device
 * first, stores success in CastManager.isCustomSession and adds handling for devices where
 * DeviceSupport.isSony holds: a wrong-PIN dialog, a retry over the Android TV path, or a renderer
 * guide.
 */
package app.tvremote.upgrade

import com.bumptech.glide.manager.m_2
import android.os.Bundle
import app.cast.CastManager
import app.dialog.showAlertDialog
import com.bumptech.glide.DeviceSupport
import solmenia.app.tvremote.application.RemoteApplication
import com.connectsdk.device.ConnectableDevice
import solmenia.app.tvremote.ui.activity.ListDeviceActivity
import tv.remote.universal.wifiremote.R

class ListDeviceConnectHandler private constructor(private val mode: Int, private val device: ConnectableDevice, private val activity: ListDeviceActivity) : (Any?, Any?) -> Unit {
    constructor(device: ConnectableDevice, activity: ListDeviceActivity) : this(1, device, activity)
    constructor(activity: ListDeviceActivity, device: ConnectableDevice) : this(0, device, activity)
    /**
     * p1 must be a Boolean and p2 a Throwable or null, or the casts throw.
     */
    override operator fun invoke(p1: Any?, p2: Any?) = onConnectResult(p1 as Boolean, p2 as Throwable?)
    fun onConnectResult(success: Boolean, error: Throwable?) {
        when (mode) {
            0 -> {
                // The flag is set before branching, so a failed attempt also sets it to false.
                CastManager.isYoutube = success
                if (success) activity.connectGenericDevice(device) else if (error != null) activity.showAlertDialog(
                    activity.getString(R.string.error),
                    error.localizedMessage,
                )
            }
            else -> {
                // The flag is set before any branch, so it is written even when the attempt fails.
                CastManager.isCustomSession = success as Boolean
                // Errors only get special handling when DeviceSupport.isSony holds for the device; otherwise a
                // non-null error still falls through to a generic connect.
                if (error != null && DeviceSupport.isSony(device)) {
                    // Only an exact message of "1001" gets the wrong-PIN dialog; any other Sony
                    // error moves on to the checks below.
                    if (error.message == "1001") {
                        activity.showAlertDialog(
                            activity.getString(R.string.error),
                            activity.getString(R.string.wrong_pin),
                            activity.getString(R.string.ok),
                        )
                    } else if (DeviceSupport.isAndroidTv2(device)) {
                        // When DeviceSupport.isAndroidTv2 also holds, the device is retried over the Android TV path
                        // instead of showing a guide.
                        activity.connectAndroidTv(device)
                        // The cut keeps all 29 characters, so the full event name is logged.
                        m_2.h().firebaseAnalytics.logEvent(
                            "zz_use_androidtv_instead_sony".substring(0, 29.coerceAtMost("zz_use_androidtv_instead_sony".length)),
                            Bundle(),
                        )
                    } else {
                        activity.showAlertDialog(
                            activity.getString(R.string.notice),
                            activity.getString(R.string.enable_renderer_function),
                            activity.getString(R.string.ok),
                        )
                        // The cut keeps all 32 characters, so the full event name is logged.
                        m_2.h().firebaseAnalytics.logEvent(
                            "zz_sony_show_guide_enable_render".substring(0, 32.coerceAtMost("zz_sony_show_guide_enable_render".length)),
                            Bundle(),
                        )
                    }
                } else if (!success && DeviceSupport.isSony(device)) return
                else activity.connectGenericDevice(device)
            }
        }
    }
}
