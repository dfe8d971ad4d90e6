package app.speech;

import com.huawei.hms.network.httpclient.HttpClient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.config.ConfigManager;

/** The speech kit's gateway requests: one shared client, the address and the headers each request carries. */
public final class ApiGateway {
    private static HttpClient client;

    private ApiGateway() {
    }

    public static synchronized HttpClient getHttpClient() {
        if (client == null) {
            client = new HttpClient.Builder().connectTimeout(10000).readTimeout(10000).build();
        }
        return client;
    }

    public static String buildUrl(String url) {
        return url;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        headers.put("X-Request-ID", UUID.randomUUID().toString());
        headers.putAll(ConfigManager.getHeaders());
        return headers;
    }
}
