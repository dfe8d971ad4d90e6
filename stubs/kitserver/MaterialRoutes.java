/*
 * Stand-in for the video editor kit's materials server, which can't be had. Answers, from the data folder
 * the test makes (dataDir/materials/...):
 *   POST /v1/videoeditor/query/columnList {columnId}            <- columns/<columnId>.json (a JSON array)
 *   POST /v1/videoeditor/query/contentList {columnId,offset,count} <- contents/<columnId>.json (array, sliced)
 *   POST /v1/videoeditor/query/contentSearch {keyword,offset,count} <- the entries of every contents/*.json whose
 *                                                                   contentName holds the keyword (case ignored), sliced
 *   POST /v1/videoeditor/download/material/detail {contentId}   <- download/<contentId>.json {"file","key"}
 *   GET  /materials/files/<name>                                 <- files/<name>, honouring "Range: bytes=N-"
 * A missing file answers retCode "1" (the server's "no such data"). Replies carry retCode "0" on success.
 */
package kitserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class MaterialRoutes {
    public static final String COLUMNS = "/v1/videoeditor/query/columnList";
    public static final String CONTENTS = "/v1/videoeditor/query/contentList";
    public static final String SEARCH = "/v1/videoeditor/query/contentSearch";
    public static final String DOWNLOAD_URL = "/v1/videoeditor/download/material/detail";
    public static final String FILES = "/materials/files/";

    private MaterialRoutes() {
    }

    public static void register() {
        KitServer.route(COLUMNS, (server, exchange) -> {
            JsonObject request = JsonParser.parseString(KitServer.body(exchange)).getAsJsonObject();
            File file = dataFile(server, "columns", request.get("columnId").getAsString() + ".json");
            JsonObject reply = reply(file);
            if (file.isFile()) {
                reply.add("columnList", JsonParser.parseString(read(file)));
            }
            json(server, exchange, reply);
        });
        KitServer.route(CONTENTS, (server, exchange) -> {
            JsonObject request = JsonParser.parseString(KitServer.body(exchange)).getAsJsonObject();
            File file = dataFile(server, "contents", request.get("columnId").getAsString() + ".json");
            JsonObject reply = reply(file);
            if (file.isFile()) {
                page(request, JsonParser.parseString(read(file)).getAsJsonArray(), reply);
            }
            json(server, exchange, reply);
        });
        KitServer.route(SEARCH, (server, exchange) -> {
            JsonObject request = JsonParser.parseString(KitServer.body(exchange)).getAsJsonObject();
            String keyword = request.get("keyword").getAsString().toLowerCase(Locale.ROOT);
            File[] columns = dataFile(server, "contents", "").listFiles((dir, name) -> name.endsWith(".json"));
            JsonArray found = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (File column : columns == null ? new File[0] : columns) {
                for (JsonElement entry : JsonParser.parseString(read(column)).getAsJsonArray()) {
                    JsonObject content = entry.getAsJsonObject();
                    if (content.get("contentName").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                            && seen.add(content.get("contentId").getAsString())) {
                        found.add(content);
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("retCode", "0");
            reply.addProperty("retMsg", "success");
            page(request, found, reply);
            json(server, exchange, reply);
        });
        KitServer.route(DOWNLOAD_URL, (server, exchange) -> {
            JsonObject request = JsonParser.parseString(KitServer.body(exchange)).getAsJsonObject();
            File file = dataFile(server, "download", request.get("contentId").getAsString() + ".json");
            JsonObject reply = reply(file);
            if (file.isFile()) {
                JsonObject entry = JsonParser.parseString(read(file)).getAsJsonObject();
                reply.addProperty("downloadUrl", server.base() + FILES + entry.get("file").getAsString());
                if (entry.has("key")) {
                    reply.add("key", entry.get("key"));
                }
            }
            json(server, exchange, reply);
        });
        KitServer.route(FILES, (server, exchange) -> {
            String name = exchange.getRequestURI().getPath().substring(FILES.length());
            File file = dataFile(server, "files", name);
            if (name.contains("..") || !file.isFile()) {
                server.send(exchange, 404, "text/plain", "no file " + name);
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                String[] bounds = range.substring(6).split("-", -1);
                int start = Integer.parseInt(bounds[0]);
                int end = bounds[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(bounds[1]), bytes.length - 1);
                if (start >= bytes.length) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    server.send(exchange, 416, "text/plain", "");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
                server.send(exchange, 206, "application/octet-stream", Arrays.copyOfRange(bytes, start, end + 1));
                return;
            }
            server.send(exchange, 200, "application/octet-stream", bytes);
        });
    }

    /** The request's slice (offset, count; all by default) of the entries, and whether more follow. */
    private static void page(JsonObject request, JsonArray all, JsonObject reply) {
        int offset = request.has("offset") ? request.get("offset").getAsInt() : 0;
        int count = request.has("count") ? request.get("count").getAsInt() : all.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            page.add(all.get(i));
        }
        reply.add("contentList", page);
        reply.addProperty("hasNextPage", offset + count < all.size() ? 1 : 0);
    }

    private static File dataFile(KitServer server, String folder, String name) {
        return new File(new File(new File(server.dataDir, "materials"), folder), name);
    }

    private static JsonObject reply(File found) {
        JsonObject reply = new JsonObject();
        reply.addProperty("retCode", found.isFile() ? "0" : "1");
        reply.addProperty("retMsg", found.isFile() ? "success" : "no such data");
        return reply;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void json(KitServer server, HttpExchange exchange, JsonObject reply) throws IOException {
        server.send(exchange, 200, "application/json", reply.toString());
    }
}
