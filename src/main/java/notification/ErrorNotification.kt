/*
 * Serializable wrapper for a Throwable; two wrappers are equal when their errors are equal, and
 * the hash code follows the error.
 */
package notification

import java.io.Serializable

class ErrorNotification(@JvmField val error: Throwable) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other is ErrorNotification && error == other.error
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "NotificationLite.Error[$error]"
    }
}
