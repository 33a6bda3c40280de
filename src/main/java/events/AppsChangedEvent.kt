package events

/** Posted on the EventBus when the connected TV's list of apps has been loaded or cleared. */
class AppsChangedEvent
