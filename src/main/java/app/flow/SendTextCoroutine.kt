package app.flow

import app.bindingadapters.ViewStateUtils
import java.text.Normalizer
import kotlinx.coroutines.delay

object SendTextCoroutine {
    // Strips combining marks, then sends the text one literal character at a time, 100 ms apart.
    suspend fun send(text: String) {
        val regex = ViewStateUtils.combiningMarksRegex
        // NFD splits accented letters into a base letter plus a combining mark, so "é" is sent as
        // "Lit_e".
        val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
        for (ch in regex.replace(normalized, "")) {
            AppState.session?.sendKey("Lit_$ch")
            delay(100L)
        }
    }
}
