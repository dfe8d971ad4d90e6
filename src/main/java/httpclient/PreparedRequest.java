package httpclient;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import java.util.HashMap;

import network.request.HttpRequest;
import query.QueryParams;

/** An audio kit request ready to send: method, URL, headers, query or body, signature. */
public final class PreparedRequest {
    public final HttpMethod method;
    public final String url;
    public final HashMap<String, String> headers = new HashMap<>();
    public final QueryParams queryParams = new QueryParams();
    public HashMap<String, Object> extra;
    public Object body;
    public String signature;
    public boolean signed;
    public boolean encrypted;

    public PreparedRequest(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** The request as the kits' request executor sends it. */
    public HttpRequest toHttpRequest() {
        HttpRequest request = new HttpRequest(
                com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod
                        .valueOf(method.name()), url);
        for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        if (signed) {
            request.addHeader("X-Signature", signature);
        }
        ((java.util.Map) request.queryParams.params).putAll(queryParams.pairs);
        request.body = body;
        return request;
    }
}
