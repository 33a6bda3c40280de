/*
 * Queues a read when the store holds no value yet, then forwards the store's state flow into the
 * collector, unwrapped to plain values.
 */
package app.mirror.signin

import flowops.FlowOperator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun collectState(store: DataStoreImpl, collector: FlowCollector<Any?>) {
    val state = store.state.value
    if (state !is DataValue) {
        store.messages.offer(ReadMessage(state))
    }
    val command = ReadCommand(state, null)
    collector.emitAll(
        CallbackAdapter(FlowOperator(store.state, command, 0), 0)
    )
}
