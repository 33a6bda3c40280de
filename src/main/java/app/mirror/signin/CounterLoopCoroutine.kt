/*
 * Suspend function object that drains the scope's channel queue, passing each received item to the
 * scope's consumer and decrementing the shared remaining counter after each call, stopping when it
 * reaches zero.
 */
package app.mirror.signin

import app.core.ChannelQueue
import app.core.FlowScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class CounterLoopCoroutine
constructor(
    val scope: FlowScope,
) : suspend (CoroutineScope) -> Unit {

    // Consumes queued messages until the pending counter drops to zero.
    override suspend fun invoke(p1: CoroutineScope) {
        // A positive count is required on entry: starting at zero, the first decrement would give
        // -1 and the loop would never see zero.
        check(scope.remaining.get() > 0)

        do {
            (scope.coroutineScope as CoroutineScope).ensureActive()
            val callback = scope.consumer as suspend (Any?) -> Any?
            val source = (scope.queue as ChannelQueue).receive()
            callback.invoke(source)
        } while (scope.remaining.decrementAndGet() != 0)
    }
}
