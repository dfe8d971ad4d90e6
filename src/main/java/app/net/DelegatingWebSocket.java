/*
 * Wraps a WebSocket whose real connection is assigned later through the public delegate field, and
 * forwards each call to it. Until delegate is set, request returns null, queueSize returns 0, both
 * sends and close return false, and cancel and resetPingInterval do nothing. The listener is only
 * held here; no method in this class reads it.
 */
package app.net;

import androidx.annotation.Nullable;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.websocket.WebSocket;
import com.huawei.hms.network.httpclient.websocket.WebSocketListener;

public final class DelegatingWebSocket extends WebSocket {

    public final WebSocketListener listener;

    /**
     * Left public and non-final so it can be set after construction; each override checks it for
     * null first.
     */
    public WebSocket delegate;

    public DelegatingWebSocket(WebSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public Request request() {
        return delegate == null ? null : delegate.request();
    }

    @Override
    public long queueSize() {
        return delegate == null ? 0 : delegate.queueSize();
    }

    @Override
    public boolean send(String text) {
        return delegate != null && delegate.send(text);
    }

    @Override
    public boolean send(byte[] bytes) {
        return delegate != null && delegate.send(bytes);
    }

    @Override
    public boolean close(int code, @Nullable String reason) {
        return delegate != null && delegate.close(code, reason);
    }

    @Override
    public void cancel() {
        if (delegate != null) delegate.cancel();
    }

    @Override
    public void resetPingInterval(long pingInterval) {
        if (delegate != null) delegate.resetPingInterval(pingInterval);
    }
}
