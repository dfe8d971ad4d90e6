package httpbase;

import com.google.gson.internal.n_2;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import java.io.IOException;

import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.network.request.RequestConfig2;
import httpclient.PreparedRequest;
import app.network.HttpRequest;
import http.HttpResponse;
import json.JsonBuilder;

/**
 * The audio kit's message converter: a request's params become a PreparedRequest for the kits'
 * request executor, and the reply text the request's response.
 */
public abstract class BaseRequest<E extends RequestParams, R extends RequestConfig2> extends n_2 {
    public abstract PreparedRequest buildRequest(HttpRequest httpRequest) throws IOException;

    /** The gateway reply: code and token, then the request's own response. */
    public abstract RequestConfig2 parseEnvelope(String response);

    public abstract void handleResponse(HttpRequest httpRequest, HttpResponse response);

    /** The request's own reply type, parsed from the text (an empty one for null). */
    public abstract HttpResponse parseResponse(String jsonStr);

    public abstract JsonBuilder buildParams(HttpRequest request);

    /** The gateway's root URL. */
    public abstract String getUserAgent();

    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public String getDefaultUrl() {
        return getUserAgent();
    }

    public HttpResponse createResponse(String response) {
        return parseResponse(response);
    }

    @Override
    public final Object m(InnerEvent event) {
        try {
            return buildRequest((HttpRequest) event).toHttpRequest();
        } catch (IOException e) {
            throw BaseRequest.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final InnerResponse p(String text) {
        return parseEnvelope(text);
    }

    @Override
    public final void j(InnerEvent event, InnerResponse response) {
        handleResponse((HttpRequest) event, (HttpResponse) response);
    }

    @Override
    public final InnerResponse buildResponse() {
        return parseResponse(null);
    }
}
