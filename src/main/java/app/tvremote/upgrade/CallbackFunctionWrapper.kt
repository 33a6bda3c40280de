/*
 * Exposes the callback read from MediaColumn.CAPTURE_ENABLED at construction as its function
 * delegate, and compares and hashes wrappers by that delegate alone.
 */
package app.tvremote.upgrade

import app.util.MediaColumn
import kotlin.jvm.internal.FunctionAdapter

class CallbackFunctionWrapper : FunctionAdapter {
    private val callback: () -> Any? = MediaColumn.CAPTURE_ENABLED

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is CallbackFunctionWrapper && other is FunctionAdapter) {
            val delegate = other.getFunctionDelegate()
            result = callback == delegate
        }
        return result
    }

    /**
     * Hashes the same delegate that equals compares, so equal wrappers share a hash code.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
