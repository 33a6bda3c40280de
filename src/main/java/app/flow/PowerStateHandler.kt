package app.flow

import remote.RemoteKey

object PowerStateHandler {
    // POWER_OFF toggles between "PowerOff" and "PowerOn" followed by "Home"; other keys are sent as they are.
    suspend fun handle(remoteKey: RemoteKey) {
        if (remoteKey == RemoteKey.POWER_OFF) {
            // When flag is true, the next press sends PowerOff. It flips on every POWER_OFF press,
            // even with no session.
            if (AppState.flag) {
                AppState.session?.sendKey("PowerOff")
                AppState.flag = !AppState.flag
                return
            }
            AppState.session?.sendKey("PowerOn")
            AppState.session?.sendKey("Home")
            AppState.flag = !AppState.flag
            return
        }
        AppState.session?.sendKey(remoteKey.command)
    }
}
