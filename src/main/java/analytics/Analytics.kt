package analytics

import android.os.Bundle
import solmenia.app.tvremote.application.RemoteApplication

/** Logs an analytics event without parameters; names are cut to 40 characters, the longest allowed. */
fun logEvent(name: String) {
    RemoteApplication.instance.firebaseAnalytics.logEvent(name.substring(0, minOf(40, name.length)), Bundle())
}
