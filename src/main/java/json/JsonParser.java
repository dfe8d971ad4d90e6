package json;

import httpbase.RequestParams;
import util.GsonHelper;

/** Reply parsing and the signature prefix of the audio kit's requests. */
public final class JsonParser {
    private JsonParser() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonHelper.fromJson(json, type);
    }

    /** The signed text starts with the request's method name and domain. */
    public static String buildPrefix(RequestParams params) {
        return params.getClass().getSimpleName() + ":" + params.url;
    }
}
