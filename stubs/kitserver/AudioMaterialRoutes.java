/*
 * Stand-in for the audio editor kit's material server, which can't be had:
 *   GET /v1/bravevel/download/material/detail?materialId=<id>  <- materials/download/<id>.json {"file","key"}
 * answers {"timeoutMillis":0,"downloadUrl":base + /materials/files/<file>,"key"} (the files are served by
 * MaterialRoutes); an unknown id answers "timeoutMillis" 1.
 */
package kitserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AudioMaterialRoutes {
    public static final String DOWNLOAD_URL = "/v1/bravevel/download/material/detail";

    private AudioMaterialRoutes() {
    }

    public static void register() {
        KitServer.route(DOWNLOAD_URL, (server, exchange) -> {
            String id = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("materialId=")) {
                    id = URLDecoder.decode(pair.substring(11), "UTF-8");
                }
            }
            File file = new File(new File(new File(server.dataDir, "materials"), "download"), id + ".json");
            JsonObject reply = new JsonObject();
            reply.addProperty("timeoutMillis", file.isFile() && !id.contains("..") ? 0 : 1);
            if (file.isFile() && !id.contains("..")) {
                JsonObject entry = JsonParser.parseString(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                reply.addProperty("downloadUrl", server.base() + MaterialRoutes.FILES + entry.get("file").getAsString());
                if (entry.has("key")) {
                    reply.add("key", entry.get("key"));
                }
            }
            server.send(exchange, 200, "application/json", reply.toString());
        });
    }
}
