package events

/** Posted on the EventBus after CastManager has dropped the connected TV. */
class DisconnectedEvent
