/*
 * Logs application lifecycle events and chosen calls through one logger at a configured level.
 * Construction passes four lifecycle handlers to pipeline.b, and the stopped handler, after
 * logging, passes the same four to pipeline.c. For each call, logCall checks the filters and
 * formats the text with messageFormat, and logMessage picks the logger method from the level's
 * ordinal.
 */
package app.calllog

import androidx.fragment.app.z_2
import tg.a_2
import app.runtime.b_2
import app.runtime.f_2

class CallLogging(
    private val logger: a_2,
    private val pipeline: f_2,
    private val level: Int,
    private val filters: List<(b_2) -> Boolean>,
    private val mdcEntries: List<Any?>,
    private val messageFormat: (b_2) -> String,
) {
    // Dispatches on the ordinal of the configured level.
    private fun logMessage(message: String) = when (q.i_2.d(level)) {
        // Ordinals 0 to 4 each map to one logger method, and any other ordinal throws z_2(8).
        0 -> logger.b(message)
        1 -> logger.p(message)
        2 -> logger.o(message)
        3 -> logger.debug(message)
        4 -> logger.r(message)
        else -> throw z_2(8)
    }

    fun mdcValues(call: b_2): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Any configured entry is rejected.
        for (entry in mdcEntries) {
            ad.e_2.t(entry)
            throw NullPointerException()
        }
        // With no mdcEntries the map is returned empty.
        return map
    }

    private val startingHandler: (v6.a_2) -> Unit = { logMessage("Application starting: $it") }
    private val startedHandler: (v6.a_2) -> Unit = { logMessage("Application started: $it") }
    private val stoppingHandler: (v6.a_2) -> Unit = { logMessage("Application stopping: $it") }
    private var stoppedHandler: (v6.a_2) -> Unit = {}

    init {
        // This must run before the registrations below, or the empty placeholder would be the
        // handler passed to pipeline.b. Inside it, stoppedHandler already refers to this lambda.
        stoppedHandler = {
            logMessage("Application stopped: $it")
            pipeline.c(y7.b_2.f, startingHandler)
            pipeline.c(y7.b_2.g, startedHandler)
            pipeline.c(y7.b_2.i, stoppingHandler)
            pipeline.c(y7.b_2.j, stoppedHandler)
        }
        pipeline.b(y7.b_2.f, startingHandler)
        pipeline.b(y7.b_2.g, startedHandler)
        pipeline.b(y7.b_2.i, stoppingHandler)
        pipeline.b(y7.b_2.j, stoppedHandler)
    }

    fun applyMdc() {
        // Any configured entry is rejected.
        for (entry in mdcEntries) {
            ad.e_2.t(entry)
            throw NullPointerException()
        }
    }

    companion object {
        val feature = CallLoggingPlugin(0, 0)
        val callLoggingKey = m7.a_2<CallLogging>("Call Logging")

        fun logCall(plugin: CallLogging, call: b_2) {
            // With no filters every call is logged; otherwise one accepting filter is enough, so
            // filters returning false and true still log the call.
            if (plugin.filters.isNotEmpty() && plugin.filters.none { filter -> filter(call) })
                return

            plugin.logMessage(plugin.messageFormat(call))
        }
    }
}
