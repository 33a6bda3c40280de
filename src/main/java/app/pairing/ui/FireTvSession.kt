package app.pairing.ui

import android.os.Bundle
import app.util.PreferenceStore
import solmenia.app.tvremote.application.RemoteApplication

/** Logs a Fire TV pairing step to analytics; event names are cut to 40 characters. */
fun logEvent(name: String) {
    RemoteApplication.instance.firebaseAnalytics.logEvent(name.substring(0, minOf(40, name.length)), Bundle())
}

/** The Fire TV client tokens saved by earlier pairings, keyed by the TV's address. */
val firetvTokens: Map<String, String>
    get() = PreferenceStore.instance!!.fireTvTokens

/** Forgets the pairing in progress: no token, and the progress HUD goes away. */
fun FireTvRemoteManager.resetPairing() {
    clientToken = null
    pairingDialog?.dismiss()
}
