package event

/** Posted on the EventBus after a saved script was added, renamed or deleted. */
class RecordListChangedEvent
