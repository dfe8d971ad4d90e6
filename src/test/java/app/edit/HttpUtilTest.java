package app.edit;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** The analytics upload posts its body with the caller's headers; local failures give negative codes. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Test
    public void postSendsBodyAndHeaders() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            received.set(exchange.getRequestHeaders().getFirst("x-hasdk-token") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("x-hasdk-token", "t1");
            NamedIndex result = HttpUtil.post("http://127.0.0.1:" + server.getAddress().getPort() + "/upload",
                    headers, "[1,2]".getBytes(StandardCharsets.UTF_8));

            assertEquals(200, result.index);
            assertEquals("{\"code\":0}", result.name);
            assertEquals("t1 [1,2]", received.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noAddressOrNoServerGivesLocalCodes() throws Exception {
        assertEquals(-100, HttpUtil.post("", new HashMap<>(), new byte[0]).index);
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals(-103, HttpUtil.post("http://127.0.0.1:" + port + "/upload", new HashMap<>(), new byte[1]).index);
    }

    @Test
    public void aReplyCutShortIsNotASuccess() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("{\"c".getBytes(StandardCharsets.UTF_8));
            exchange.getResponseBody().flush();
            // the connection drops before the reply's end
            throw new IllegalStateException("dropped");
        });
        server.start();
        try {
            assertEquals(-103, HttpUtil.post("http://127.0.0.1:" + server.getAddress().getPort() + "/upload", new HashMap<>(), new byte[1]).index);
        } finally {
            server.stop(0);
        }
    }
}
