package app.net.event;

/**
 * Where a running HttpTask posts its outcome.
 */
public interface ResultCallback {
    void postResult(InnerEvent event, InnerResponse response);

    void postError(Object event, int errorCode);
}
