/*
 * Calls pipeline.u, logs its context via plugin, and runs applyMdc afterwards even if either step
 * throws.
 */
package app.calllog

import app.runtime.b_2

suspend fun interceptCall(logging: CallLogging, pipeline: q7.e_2, plugin: CallLogging) {
    try {
        pipeline.u()
        CallLogging.logCall(plugin, pipeline.context as b_2)
    } finally {
        logging.applyMdc()
    }
}
