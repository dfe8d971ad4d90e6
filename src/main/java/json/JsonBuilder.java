package json;

import java.util.LinkedHashMap;
import java.util.Map;

import util.GsonHelper;

/** The params of an audio kit request: a JSON body for POST, query pairs for GET. */
public final class JsonBuilder {
    public final Map<String, Object> params = new LinkedHashMap<>();

    public JsonBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return GsonHelper.toJson(params);
    }
}
