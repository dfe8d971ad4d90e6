package app.net;

import app.utils.AppUtils;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.websocket.WebSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** One call over the platform's HttpURLConnection; the whole reply body is read into memory. */
public final class UrlConnectionCall implements Call {
    public final UrlConnectionFactory factory;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public UrlConnectionCall(UrlConnectionFactory factory) {
        this.factory = factory;
    }

    /** No connection metrics are kept on this channel. */
    @Override
    public RequestFinishedInfo getRequestInfo() {
        return null;
    }

    @Override
    public FeatureFlags.WrappedResponse<ResponseBody> execute(FeatureFlags.WrappedRequest request, WebSocket webSocket) throws IOException {
        if (canceled) {
            throw AppUtils.newCanceledException();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        connection = conn;
        try {
            conn.setRequestMethod(request.method);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                conn.addRequestProperty(header.getKey(), header.getValue());
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream body = in) {
                    byte[] chunk = new byte[8192];
                    for (int n; (n = body.read(chunk)) != -1; ) {
                        bytes.write(chunk, 0, n);
                    }
                }
            }
            return new FeatureFlags.WrappedResponse<>(Response.ofBytes(code, bytes.toByteArray()));
        } finally {
            conn.disconnect();
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
