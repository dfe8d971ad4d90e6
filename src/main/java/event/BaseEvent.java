package event;

/** Base of the messages the editor screens post to one another. */
public class BaseEvent {
}
