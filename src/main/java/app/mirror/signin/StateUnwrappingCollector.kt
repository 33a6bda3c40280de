/*
 * Turns each DataState into its plain value for the delegate, or throws instead: error and final
 * states rethrow their exception, and an unset state throws IllegalStateException.
 */
package app.mirror.signin

import kotlinx.coroutines.flow.FlowCollector

class StateUnwrappingCollector(@JvmField val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as DataState<Any?>

        when (state) {
            is ExceptionState -> {
                throw state.exception
            }
            is FinalState -> {
                throw state.exception
            }
            is DataValue -> {
                // Only DataValue states ever reach the delegate.
                delegate.emit(state.value)
            }
            is UnsetState -> {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        }
    }
}
