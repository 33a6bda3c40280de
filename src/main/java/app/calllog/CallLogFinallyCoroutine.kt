/*
 * Runs block, then calls logging.applyMdc, even when block throws.
 */
package app.calllog

suspend fun runLogged(block: suspend () -> Unit, logging: CallLogging) {
    try {
        return block()
    } finally {
        logging.applyMdc()
    }
}
