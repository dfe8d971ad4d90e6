package app.edit;

/**
 * Timeouts of one HTTP request, in milliseconds.
 */
public final class RequestConfig2 {
    public int connectTimeoutMs = 10000;
    public int readTimeoutMs = 10000;
}
