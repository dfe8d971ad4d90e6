/*
 * Stand-in for the video editor kit's content server: accepts the "content dot" report of a used
 * material (POST /v1/videoeditor/download/cutContentDotInfo) and keeps each report body.
 */
package kitserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContentRoutes {
    /** The bodies of the reports received, oldest first. */
    public static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    private ContentRoutes() {
    }

    public static void register() {
        KitServer.route("/v1/videoeditor/download/cutContentDotInfo", (server, exchange) -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                server.send(exchange, 405, "text/plain", "POST only");
                return;
            }
            REPORTS.add(KitServer.body(exchange));
            server.send(exchange, 200, "application/json", "{\"timeout\":0}");
        });
    }
}
