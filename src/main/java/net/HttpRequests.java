package net;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One-off JSON POSTs of the audio editor kit.
 */
public final class HttpRequests {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private HttpRequests() {
    }

    public static Response post(HttpClient client, String url, Map<String, String> headers, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(json, JSON));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        return new Submit<String>(client.okHttpClient.newCall(request.build())).execute();
    }
}
