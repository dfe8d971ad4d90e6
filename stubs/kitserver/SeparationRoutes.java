/*
 * Stand-in for the audio editor kit's cloud instrument separation service, which can't be had. The gateway
 * paths are answered under both names the code uses (/v1/bravevel/gateway and /v1/audioeditor/gateway):
 *   GET  .../ai/instrument/service/info?alsName=seperation -> the instruments {"id","desc"}
 *   POST .../file/upload/info {sha256,resourceSize,fileType} -> where to upload: {"url","method","fileId","headers"}
 *   PUT  /separation/upload/<fileId>                         -> stores the audio in dataDir/separation/<fileId>
 *   POST .../ai/instrument/status {taskId}                   -> "statusCode" "1" until the upload is there, then "3"
 *                                                               with "divideResult" [{"instrument","url"}]
 *   POST .../ai/instrument/cancel {taskId}                   -> drops the task
 *   GET  /separation/result/<fileId>/<instrument>.wav        -> the result file, made from the upload
 * Replies carry "timeoutMillis" 0 (the gateway's success code).
 */
package kitserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public final class SeparationRoutes {
    public static final String[] INSTRUMENTS = {"vocals", "accomp", "drums", "bass", "piano", "other"};
    public static final String UPLOAD = "/separation/upload/";
    public static final String RESULT = "/separation/result/";

    private SeparationRoutes() {
    }

    public static void register() {
        for (String gateway : new String[] {"/v1/bravevel/gateway", "/v1/audioeditor/gateway"}) {
            KitServer.route(gateway + "/ai/instrument/service/info", (server, exchange) -> {
                JsonArray list = new JsonArray();
                for (String id : INSTRUMENTS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.addProperty("desc", id);
                    list.add(item);
                }
                JsonObject reply = reply();
                reply.add("instruments", list);
                json(server, exchange, reply);
            });
            KitServer.route(gateway + "/file/upload/info", (server, exchange) -> {
                KitServer.body(exchange);
                String fileId = UUID.randomUUID().toString();
                JsonObject reply = reply();
                reply.addProperty("fileId", fileId);
                reply.addProperty("url", server.base() + UPLOAD + fileId);
                reply.addProperty("method", "PUT");
                reply.add("headers", new JsonObject());
                json(server, exchange, reply);
            });
            KitServer.route(gateway + "/ai/instrument/status", (server, exchange) -> {
                String taskId = taskId(exchange);
                JsonObject reply = reply();
                if (upload(server, taskId).isFile()) {
                    JsonArray results = new JsonArray();
                    for (String id : INSTRUMENTS) {
                        JsonObject item = new JsonObject();
                        item.addProperty("instrument", id);
                        item.addProperty("url", server.base() + RESULT + taskId + "/" + id + ".wav");
                        results.add(item);
                    }
                    reply.addProperty("statusCode", "3");
                    reply.add("divideResult", results);
                } else {
                    reply.addProperty("statusCode", "1");
                }
                json(server, exchange, reply);
            });
            KitServer.route(gateway + "/ai/instrument/cancel", (server, exchange) -> {
                Files.deleteIfExists(upload(server, taskId(exchange)).toPath());
                json(server, exchange, reply());
            });
        }
        KitServer.route(UPLOAD, (server, exchange) -> {
            File file = upload(server, exchange.getRequestURI().getPath().substring(UPLOAD.length()));
            file.getParentFile().mkdirs();
            try (InputStream in = exchange.getRequestBody()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            json(server, exchange, reply());
        });
        KitServer.route(RESULT, (server, exchange) -> {
            // <fileId>/<instrument>.wav: every instrument's track is the uploaded audio
            String[] parts = exchange.getRequestURI().getPath().substring(RESULT.length()).split("/");
            File file = upload(server, parts[0]);
            if (file.isFile()) {
                server.send(exchange, 200, "audio/wav", Files.readAllBytes(file.toPath()));
            } else {
                server.send(exchange, 404, "text/plain", "no upload " + parts[0]);
            }
        });
    }

    private static File upload(KitServer server, String fileId) {
        return new File(new File(server.dataDir, "separation"), fileId.replace("/", "").replace("..", ""));
    }

    private static String taskId(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(KitServer.body(exchange)).getAsJsonObject();
        return request.get("taskId").getAsString();
    }

    private static JsonObject reply() {
        JsonObject reply = new JsonObject();
        reply.addProperty("timeoutMillis", 0);
        return reply;
    }

    private static void json(KitServer server, HttpExchange exchange, JsonObject reply) throws IOException {
        server.send(exchange, 200, "application/json", reply.toString());
    }
}
