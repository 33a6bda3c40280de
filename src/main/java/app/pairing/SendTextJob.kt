package app.pairing

/**
 * Text input for the Garralia TV. The TV's API as this app declares it (GarraliaService: pairing,
 * key_command, inputs, app/launch) has no text call, so the text cannot be delivered: it is
 * written to the log instead of being dropped without trace.
 */
internal class SendTextJob(private val text: String) {
    suspend fun run() {
        android.util.Log.w("GarraliaRemote", "no text input on this TV; not sent: ${text.length} characters")
    }
}
