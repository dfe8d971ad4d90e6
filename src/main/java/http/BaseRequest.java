package http;

import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import app.net.task.TaskGate;

/** An audio kit request kind, as the panels hold it: send(request) and the answer goes to its callback. */
public abstract class BaseRequest<Q extends InnerEvent, R extends InnerResponse> extends TaskGate<Q, R> {
    public BaseRequest(ResultListener<Q, R> listener) {
        super(listener);
    }
}
