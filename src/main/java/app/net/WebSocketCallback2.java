/*
 * Declares callbacks for WebSocket open, message, failure and closing events, plus a
 * request-context hook.
 */
package app.net;

import com.huawei.hms.network.inner.api.RequestContext;

public interface WebSocketCallback2 {

    void onOpen();

    void onMessage(SortEvent msg);

    void onFailure();

    void onClosing();

    void onRequest(RequestContext requestContext);

}
