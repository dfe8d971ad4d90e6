package task;

import app.net.event.InnerEvent;
import app.network.HttpRequest;

/** The audio kit's column-list query: the keyword names the father column, requestType 1001 or 1003. */
public final class TaskRequest extends InnerEvent implements HttpRequest {
    public String keyword;
    public int requestType = 1001;
}
