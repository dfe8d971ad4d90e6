// Stand-in for the HMS network kit's Request (not served): url, method and headers, handed on to an OkHttp request.
package com.huawei.hms.network.httpclient;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public final String url;
    public final String method;
    public final Map<String, String> headers;

    private Request(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = new LinkedHashMap<>(builder.headers);
    }

    /** A copy of other, for wrappers. */
    protected Request(Request other) {
        url = other.url;
        method = other.method;
        headers = new LinkedHashMap<>(other.headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Builder newBuilder() {
        Builder builder = new Builder().url(url).method(method);
        builder.headers.putAll(headers);
        return builder;
    }

    okhttp3.Request toOkHttp() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).method(method, null);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
