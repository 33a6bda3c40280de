/*
 * Sends the value as a "Lit_" key; does nothing without a session.
 */
package app.flow

object SendLitCommand {
    suspend fun send(value: String) {
        AppState.session?.sendKey("Lit_$value")
    }
}
