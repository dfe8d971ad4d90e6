package json;

import util.GsonHelper;

/** Reply text to the audio kit's response classes; null when it does not parse. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static Object fromJson(Class<?> type, String json) {
        return GsonHelper.fromJson(json, type);
    }
}
