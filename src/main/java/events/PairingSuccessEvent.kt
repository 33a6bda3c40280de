package events

/** Posted on the EventBus once the TV has accepted this remote; MainActivity then closes its wait-allowance dialog. */
open class PairingSuccessEvent
