// Stand-in for the HMS network kit's WebSocketListener (not served): the engine copy only holds one.
package com.huawei.hms.network.httpclient.websocket;

public abstract class WebSocketListener {
}
