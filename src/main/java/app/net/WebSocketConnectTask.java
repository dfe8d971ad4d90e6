/*
 * Completes a WebSocket handshake once the upgrade response arrives. onResponse validates the
 * upgrade, exits and cancels the call timeout, takes over the exchange's connection and runs the
 * stream read loop. Upgrade errors finish the exchange and close the response, while later errors
 * and onFailure go to streams.fail without a response.
 */
package app.net;

import java.io.IOException;

public final class WebSocketConnectTask implements WebSocketCallback {
    public final Http2Streams streams;

    public final WebSocketRequestHolder webSocketRequest;

    public WebSocketConnectTask(Http2Streams streams, WebSocketRequestHolder webSocketRequest) {
        this.streams = streams;
        this.webSocketRequest = webSocketRequest;
    }

    @Override
    public void onResponse(CallResult response) {
        Http2Streams streams = this.streams;
        CallExchange exchange = response.exchange;
        WebSocketStreams holder;

        try {
            // A bad upgrade throws IOException, which goes to the cleanup path below.
            streams.checkUpgrade(response, exchange);
            CallState callState = exchange.callState;
            // The flag guards against exiting the call timeout twice.
            if (callState.timeoutExited) {
                throw new IllegalStateException();
            }
            callState.timeoutExited = true;
            callState.timeout.cancel();
            SocketConnection connection = exchange.codec.connection();
            // Removes the read timeout and bars new calls on this connection, because the socket
            // now belongs to the WebSocket.
            connection.socket.setSoTimeout(0);
            connection.markNoNewCalls();
            holder = new WebSocketStreams(connection.source, connection.sink, exchange);
        } catch (IOException e) {
            // upgrade failed: release the exchange, fail the socket and close the response
            if (exchange != null) {
                exchange.finish(-1L, true, true, null);
            }
            streams.fail(e, response);
            IoUtils.closeQuietly(response);
            return;
        }

        try {
            // Start, onOpen and the read loop run in order on this thread, and any exception fails
            // the socket.
            streams.start("OkHttp WebSocket " + this.webSocketRequest.url.toLogString(), holder);
            streams.listener.onOpen(response);
            streams.readLoop();
        } catch (Exception e) {
            streams.fail(e, null);
        }

    }

    @Override
    public void onFailure(IOException exception) {
        this.streams.fail(exception, null);
    }
}
