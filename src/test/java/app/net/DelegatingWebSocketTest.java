package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.websocket.WebSocket;
import com.huawei.hms.network.httpclient.websocket.WebSocketListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DelegatingWebSocketTest {
    @Test
    public void callsAreNoOpsUntilDelegateIsSetThenForwarded() {
        DelegatingWebSocket socket = new DelegatingWebSocket(new WebSocketListener() { });
        assertNull(socket.request());
        assertEquals(0, socket.queueSize());
        assertFalse(socket.send("a"));
        assertFalse(socket.close(1000, "bye"));
        socket.cancel();

        List<String> sent = new ArrayList<>();
        socket.delegate = new WebSocket() {
            @Override public Request request() { return null; }
            @Override public long queueSize() { return sent.size(); }
            @Override public boolean send(String text) { return sent.add(text); }
            @Override public boolean send(byte[] bytes) { return sent.add(new String(bytes)); }
            @Override public boolean close(int code, String reason) { return sent.add("close " + code); }
            @Override public void cancel() { sent.add("cancel"); }
            @Override public void resetPingInterval(long pingInterval) { sent.add("ping " + pingInterval); }
        };
        assertTrue(socket.send("a"));
        assertTrue(socket.send("b".getBytes()));
        socket.resetPingInterval(5);
        assertTrue(socket.close(1000, "bye"));
        socket.cancel();
        assertEquals(5, socket.queueSize());
        assertEquals("[a, b, ping 5, close 1000, cancel]", sent.toString());
    }
}
