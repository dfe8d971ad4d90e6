package app.event;

import app.net.event.InnerEvent;

/**
 * An event sent to a path of the kits' server; the path is kept as the description.
 */
public abstract class RequestEvent extends InnerEvent {
    public RequestEvent(String path) {
        this.description = path;
    }
}
