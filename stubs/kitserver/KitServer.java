/*
 * Stand-in for the kits' cloud servers (materials, models, content report, separation), which can't be had.
 * A small HTTP server on this machine, over the JDK's com.sun.net.httpserver. Each replacement registers its
 * paths with route(); files are served from the data folder that the caller (a test) gives.
 * The route lookup stand-in (GrsClient) hands out base() through the "grs.base.url" setting.
 */
package kitserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KitServer {
    /** One path's answer. */
    public interface Route {
        void handle(KitServer server, HttpExchange exchange) throws IOException;
    }

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();

    private final HttpServer server;
    public final File dataDir;

    private KitServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Registers an answer for every request whose path starts with prefix. */
    public static void route(String prefix, Route route) {
        ROUTES.put(prefix, route);
    }

    /** Starts on a free port of this machine and points the "grs.base.url" setting at it. */
    public static KitServer start(File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        KitServer kit = new KitServer(http, dataDir);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Route best = null;
            int bestLength = -1;
            for (Map.Entry<String, Route> entry : ROUTES.entrySet()) {
                if (path.startsWith(entry.getKey()) && entry.getKey().length() > bestLength) {
                    best = entry.getValue();
                    bestLength = entry.getKey().length();
                }
            }
            try {
                if (best == null) {
                    kit.send(exchange, 404, "text/plain", "no route " + path);
                } else {
                    best.handle(kit, exchange);
                }
            } finally {
                exchange.close();
            }
        });
        http.start();
        System.setProperty("grs.base.url", kit.base());
        return kit;
    }

    public String base() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("grs.base.url");
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
