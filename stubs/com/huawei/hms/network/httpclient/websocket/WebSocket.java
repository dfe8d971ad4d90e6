// Stand-in for the HMS network kit's WebSocket (not served): only the members the engine copy calls.
package com.huawei.hms.network.httpclient.websocket;

import com.huawei.hms.network.httpclient.Request;

public abstract class WebSocket {
    public abstract Request request();

    public abstract long queueSize();

    public abstract boolean send(String text);

    public abstract boolean send(byte[] bytes);

    public abstract boolean close(int code, String reason);

    public abstract void cancel();

    public abstract void resetPingInterval(long pingInterval);
}
