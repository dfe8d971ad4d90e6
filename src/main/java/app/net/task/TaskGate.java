package app.net.task;

import com.google.gson.internal.n_2;

import app.net.event.EventDispatcher;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;

/**
 * A request sender: builds the converter for its event and passes results and errors on to the
 * caller's listener.
 */
public abstract class TaskGate<E extends InnerEvent, R extends InnerResponse> extends EventDispatcher<E, R> {
    public final ResultListener<E, R> outListener;

    public TaskGate(ResultListener<E, R> listener) {
        this.outListener = listener;
    }

    public abstract n_2 buildRequest(E event);

    public void notifyError(E event, int errorCode, String message) {
        if (outListener != null) {
            outListener.onError(event, errorCode, message);
        }
    }
}
