package http;

import app.net.event.InnerResponse;

/**
 * A parsed reply of the audio kit's HTTP layer: the gateway's code (0 is success) and token.
 */
public abstract class HttpResponse extends InnerResponse implements app.network.HttpResponse {
    public abstract String getTimeoutString();

    public abstract String getAuthToken();

    public abstract boolean hasNoTimeout();

    @Override
    public boolean isSuccess() {
        return hasNoTimeout();
    }

    @Override
    public String getCode() {
        return getTimeoutString();
    }

    @Override
    public String getMessage() {
        return getAuthToken();
    }
}
