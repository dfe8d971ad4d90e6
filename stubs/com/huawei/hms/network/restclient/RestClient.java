// Stand-in for the HMS network kit's RestClient (not served). create() gives an implementation of
// an interface whose methods carry @GET or @POST and take @Url, @HeaderMap and @Body parameters;
// each call becomes a Submit over the OkHttp client of the HttpClient stand-in.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RestClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final HttpClient httpClient;

    private RestClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return new Submit<>(httpClient.okHttpClient.newCall(toRequest(method, args)));
                });
    }

    private static Request toRequest(Method method, Object[] args) {
        String url = null;
        Map<?, ?> headers = null;
        Object body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Url) {
                    url = (String) args[i];
                } else if (annotation instanceof HeaderMap) {
                    headers = (Map<?, ?>) args[i];
                } else if (annotation instanceof Body) {
                    body = args[i];
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
        }
        if (method.isAnnotationPresent(POST.class)) {
            builder.post(RequestBody.create(body == null ? "" : body.toString(), JSON));
        } else if (!method.isAnnotationPresent(GET.class)) {
            throw new IllegalArgumentException("no @GET or @POST on " + method.getName());
        }
        return builder.build();
    }

    public static final class Builder {
        private HttpClient httpClient;

        public Builder httpClient(HttpClient client) {
            this.httpClient = client;
            return this;
        }

        public RestClient build() {
            return new RestClient(httpClient == null ? new HttpClient.Builder().build() : httpClient);
        }
    }
}
