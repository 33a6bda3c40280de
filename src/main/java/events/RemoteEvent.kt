package events

/** Posted on the EventBus when the remote screen must redraw for the current connection state. */
class RemoteEvent
