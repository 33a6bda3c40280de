/*
 * Handles a store message; a read runs only while no value is loaded and the state is unset or
 * still the error the read was queued with, and update messages go to handleUpdate.
 */
package app.mirror.signin

suspend fun readMessage(store: DataStoreImpl, message: Message2) {
    if (message is ReadMessage) {
        val state = store.state.value

        if (state is DataValue) {
            return
        }

        if ((state !is ExceptionState || state !== message.lastState) && state != UnsetState) {
            if (state is FinalState) {
                throw IllegalStateException("Can't read in final state.")
            }
            return
        }

        store.awaitReadable()
    } else if (message is UpdateMessage) {
        DataStoreImpl.handleUpdate(store, message)
    }
}
