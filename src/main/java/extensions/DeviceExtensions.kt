package extensions

import app.cast.CastManager
import com.connectsdk.device.ConnectableDevice
import java.util.Locale

/** A Fire TV: one of the connected services is the Fire TV one (as ListDeviceActivity tells them apart). */
fun ConnectableDevice.isFireTv(): Boolean =
    (connectedServiceNames ?: "").lowercase(Locale.getDefault()).contains("firetv")

/**
 * A device reached only through a media service (Chromecast or DLNA): it plays media but takes no
 * remote keys. The connected Samsung and Sony TVs are known by their DLNA service
 * (CastManager.trackSamsungDevice, isCustomSession) and take keys through the app's own connection.
 */
fun ConnectableDevice.isMediaOnly(): Boolean =
    (connectedServiceNames ?: "").lowercase(Locale.getDefault()).let {
        it == "chromecast" || it == "dlna" && !(this === CastManager.device && (CastManager.isCustomSession || CastManager.trackSamsungDevice()))
    }
