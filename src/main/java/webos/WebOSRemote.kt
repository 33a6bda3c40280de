package webos

import app.remote.control.ExternalInputListCallback
import app.remote.control.RemoteCommandSender
import app.remote.control.Toggle3DCallback
import app.remote.control.ToggleMuteCallback
import com.connectsdk.core.ExternalInputInfo
import com.connectsdk.service.capability.KeyControl

/** The names MainActivity gives the LG webOS sender (RemoteCommandSender) and its callbacks. */
object WebOSRemote {
    val externalInputs: List<ExternalInputInfo> get() = RemoteCommandSender.externalInputs

    fun sendKeyCode(keyCode: KeyControl.KeyCode) = RemoteCommandSender.sendKeyCode(keyCode)
}

typealias ExternalInputListener = ExternalInputListCallback

typealias MuteToggleListener = ToggleMuteCallback

typealias ThreeDToggleListener = Toggle3DCallback
