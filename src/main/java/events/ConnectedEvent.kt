package events

/** Posted on the EventBus when a Samsung TV has accepted the remote-control channel. */
class ConnectedEvent
