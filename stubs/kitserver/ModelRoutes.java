/*
 * Stand-in for the audio editor kit's model server: POST /v1/bravevel/download/model/list
 * {modelName, modelAccuracyLevel} answers, from the data folder the test makes, models/<modelName>.json
 * (missing: {"resultCode":"1"}). A request whose bearer token is "expired" gets 401 {"resultCode":"8002"}.
 * The Authorization header of each request is kept.
 */
package kitserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ModelRoutes {
    public static final String MODEL_LIST = "/v1/bravevel/download/model/list";
    /** The Authorization headers received, oldest first. */
    public static final List<String> AUTHORIZATIONS = new CopyOnWriteArrayList<>();

    private ModelRoutes() {
    }

    public static void register() {
        KitServer.route(MODEL_LIST, (server, exchange) -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            AUTHORIZATIONS.add(String.valueOf(authorization));
            if ("Bearer expired".equals(authorization)) {
                server.send(exchange, 401, "application/json", "{\"resultCode\":\"8002\"}");
                return;
            }
            JsonObject query = JsonParser.parseString(KitServer.body(exchange)).getAsJsonObject();
            File file = new File(new File(server.dataDir, "models"), query.get("modelName").getAsString() + ".json");
            String answer = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    : "{\"resultCode\":\"1\"}";
            server.send(exchange, 200, "application/json", answer);
        });
    }
}
