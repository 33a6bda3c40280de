/*
 * Builds the log line for a call from receiver's descriptions of the status and the request, and
 * appends the Location header for status w_2.k.
 */
package app.calllog

import app.runtime.b_2
import y6.w_2

class DefaultFormatReference(private val receiver: MessageFormatter) : (b_2) -> String {
    override fun invoke(p0: b_2): String {
        // A missing status becomes "Unhandled" and is shown through receiver.colorize in RED;
        // every other status is cast to w_2.
        val status = p0.response.c() ?: "Unhandled"
        return when {
            status == w_2.k -> {
                "${receiver.describeStatus(status as w_2)}: ${receiver.describeRequest(p0.a())} -> " +
                    "${p0.response.headers.b("Location")}"
            }
            status == "Unhandled" -> {
                "${receiver.colorize(status, zf.b_2.RED)}: ${receiver.describeRequest(p0.a())}"
            }
            else -> {
                val description = receiver.describeStatus(status as w_2)
                "$description: ${receiver.describeRequest(p0.a())}"
            }
        }
    }
}
