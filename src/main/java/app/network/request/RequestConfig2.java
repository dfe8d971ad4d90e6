/*
 * Response envelope carrying an auth token and a timeout in milliseconds that defaults to 100000;
 * only a zero timeout counts as having none.
 */
package app.network.request;

import http.HttpResponse;

public class RequestConfig2 extends HttpResponse {
    public String authToken;
    public int timeoutMillis = 100000;

    @Override
    public final String getTimeoutString() {
        return String.valueOf(timeoutMillis);
    }

    @Override
    public final String getAuthToken() {
        return authToken;
    }

    @Override
    public final boolean hasNoTimeout() {
        return timeoutMillis == 0;
    }
}
