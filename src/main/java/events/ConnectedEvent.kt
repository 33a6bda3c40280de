package events

/**
 * Posted on the EventBus when a Samsung TV has accepted the remote-control channel: a pairing
 * success, so MainActivity's wait-allowance dialog closes.
 */
class ConnectedEvent : PairingSuccessEvent()
