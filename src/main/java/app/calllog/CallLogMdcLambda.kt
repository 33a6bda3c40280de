/*
 * A two-argument function whose behaviour is chosen by kind. Kind 0 passes every value of a string
 * list to a call's response under one key. Any other kind is a fold step that adds one per context
 * element matching what the collector holds under the same key.
 */
package app.calllog

import app.reflect.t_2
import app.runtime.b_2
import vc.c1_2

class CallLogMdcLambda(private val kind: Int, private val context: Any) : (Any?, Any?) -> Any?
{
    override fun invoke(acc: Any?, element: Any?): Any? = when (kind) {
        0 -> {
            val key = acc as String
            @Suppress("UNCHECKED_CAST")
            val filterValue = element as List<String>
            val call = context as b_2
            // An empty list does nothing, and this branch always yields Unit.
            filterValue.forEach { m2.f_2.V(call.response, key, it) }
        }
        else -> {
            var count = (acc as Number).toInt()
            element as z9.f_2
            val key = element.key
            val collector = (context as zc.s_2).b
            val collectorElement = collector.S(key)

            // For this key the elements are compared by walking element's parent chain rather than
            // by identity.
            if (key === v9.m_2.d) {
                val collectorJob = collectorElement as c1_2?
                // Walk up through scope coroutines to the emitting job's effective parent.
                var emissionParent = element as c1_2?
                while (true) {
                    if (emissionParent == null) {
                        break
                    }
                    // The walk ends at the collector's element or at the first element that is not
                    // a t_2.
                    if (emissionParent === collectorJob || emissionParent !is t_2) {
                        break
                    }
                    emissionParent = emissionParent.parent
                }
                // Reaching null while the collector holds a non-null element also throws here.
                if (emissionParent !== collectorJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParent + ", expected child of " + collectorJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                if (collectorJob != null) {
                    ++count
                }
            } else if (element !== collectorElement) {
                // For example, acc 3 becomes 4 when element is the collector's own, and becomes
                // Int.MIN_VALUE when it differs.
                count = Int.MIN_VALUE
            } else {
                ++count
            }
            count
        }
    }
}
