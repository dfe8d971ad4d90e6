package util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.log.LogUtil;

/** JSON through one shared Gson; text that does not parse gives null. */
public final class GsonHelper {

    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogUtil.logError("fromJson failed", e);
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
