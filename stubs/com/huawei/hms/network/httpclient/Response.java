// Stand-in for the HMS network kit's Response (not served), read from an OkHttp response: a
// successful body is given as text, an unsuccessful one as the error body.
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Response<T> implements java.io.Closeable {
    private final int code;
    private final Map<String, List<String>> headers;
    private final String body;
    private final ResponseBody errorBody;

    @SuppressWarnings("unchecked")
    Response(okhttp3.Response response) throws IOException {
        this.code = response.code();
        this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        this.headers.putAll(response.headers().toMultimap());
        byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
        response.close();
        if (response.isSuccessful()) {
            this.body = new String(bytes, "UTF-8");
            this.errorBody = null;
        } else {
            this.body = null;
            this.errorBody = new ResponseBody(bytes);
        }
    }

    private ResponseBody rawBody;

    private Response(int code, ResponseBody rawBody) {
        this.code = code;
        this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        this.body = null;
        this.errorBody = null;
        this.rawBody = rawBody;
    }

    /** A copy of other, for wrappers. */
    protected Response(Response<T> other) {
        this.code = other.code;
        this.headers = other.headers;
        this.body = other.body;
        this.errorBody = other.errorBody;
        this.rawBody = other.rawBody;
    }

    /** A reply whose body went elsewhere (e.g. into a file): its code and headers. */
    public static Response<ResponseBody> ofHeaders(int code, Map<String, List<String>> headers) {
        Response<ResponseBody> response = new Response<>(code, new ResponseBody(new byte[0]));
        response.headers.putAll(headers);
        return response;
    }

    /** A binary reply (e.g. synthesized audio frames): getBody() gives its ResponseBody. */
    public static Response<ResponseBody> ofBytes(int code, byte[] bytes) {
        return new Response<>(code, new ResponseBody(bytes));
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    @SuppressWarnings("unchecked")
    public T getBody() {
        return (T) (rawBody != null ? rawBody : body);
    }

    public ResponseBody getErrorBody() {
        return errorBody;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /** The body is already read into memory: nothing to release. */
    @Override
    public void close() {
    }
}
