package core;

import com.google.gson.internal.n_2;

import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import app.network.RequestCallback;
import app.net.task.TaskGate;

/**
 * An audio kit request kind: sends its params through the kits' event dispatcher with the
 * converter createParser gives, and hands the outcome to the RequestCallback.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRequestFactory extends TaskGate {
    public final RequestCallback callback;

    public BaseRequestFactory(RequestCallback callback) {
        super(new CallbackListener(callback));
        this.callback = callback;
    }

    public abstract String getRequestName();

    public abstract n_2 createParser(app.network.HttpRequest request);

    @Override
    public final String getTag() {
        return getRequestName();
    }

    @Override
    public final n_2 buildRequest(InnerEvent event) {
        return createParser((app.network.HttpRequest) event);
    }

    /** The dispatcher's outcome, in the RequestCallback's terms. */
    static final class CallbackListener implements ResultListener<InnerEvent, InnerResponse> {
        final RequestCallback callback;

        CallbackListener(RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(InnerEvent event, InnerResponse response) {
            if (callback != null) {
                callback.onSuccess((app.network.HttpRequest) event, (app.network.HttpResponse) response);
            }
        }

        @Override
        public void onError(InnerEvent event, int errorCode, String message) {
            if (callback != null) {
                callback.onError((app.network.HttpRequest) event, errorCode, message);
            }
        }
    }
}
