package net;

import java.io.IOException;

import app.log.LogUtil;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Timeouts (ms) of the model server requests and their network interceptor.
 */
public final class NetworkConfig {
    public static int connectTimeout = 10000;
    public static int readTimeout = 10000;
    public static int writeTimeout = 10000;

    private NetworkConfig() {
    }

    /** Logs each request line and its answer's status. */
    public static final class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            LogUtil.logDebug(request.method() + " " + request.url() + " -> " + response.code());
            return response;
        }
    }
}
