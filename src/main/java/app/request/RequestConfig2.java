/*
 * Reply payload holding a numeric timeout and a content string, surfaced as InnerResponse's code,
 * message and success flag.
 */
package app.request;

import app.net.event.InnerResponse;

public class RequestConfig2 extends InnerResponse {
    /**
     * A new instance starts at 100000, so it is not a success. isSuccess holds only at exactly 0.
     */
    public int timeout = 100000;
    public String content;

    @Override
    public final String getCode() {
        return String.valueOf(timeout);
    }

    @Override
    public final String getMessage() {
        return content;
    }

    @Override
    public final boolean isSuccess() {
        return timeout == 0;
    }
}
