package http;

import com.huawei.hms.network.httpclient.Response;

/**
 * A model server answer: its status and body text (the error body when unsuccessful).
 */
public final class DownloadResponse {
    public final int code;
    public final Object body;

    public DownloadResponse(Response response) {
        this.code = response.getCode();
        this.body = response.isSuccessful() ? response.getBody()
                : response.getErrorBody() == null ? null : new String(response.getErrorBody().bytes(),
                java.nio.charset.StandardCharsets.UTF_8);
    }
}
