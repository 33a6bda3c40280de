package event

/** Posted on the EventBus when the Fire TV PIN check has ended, whatever its result. */
class PinVerificationFinishedEvent
