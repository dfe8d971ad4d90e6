/*
 * Builds the HTTP request for a RequestEvent and parses its reply into a RequestConfig2. m picks
 * the host from the event's tag, falling back to getDomain(), and posts to an address built from
 * the host and the event's description. It adds identity headers and then the shared ConfigManager
 * headers, and sends the event itself as JSON. p maps a JSON reply onto the subclass's response
 * object. j leaves the response untouched.
 */
package app.request;

import com.google.gson.internal.n_2;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import app.config.ConfigManager;
import app.config.ProcessHelper;
import app.event.RequestEvent;
import app.log.LogUtil;
import app.net.CountryCodeResolver;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import network.request.HttpRequest;
import app.json.JsonField;
import app.utils.AppUtils;
import text.encoding.Utf8Text;
import util.GsonHelper;

public abstract class BaseRequest<E extends RequestEvent, R extends RequestConfig2> extends n_2 {
    /**
     * Fallback host, consulted only when the event's tag is empty. An empty result here makes m
     * fail with an IOException.
     */
    public abstract String getDomain();

    /**
     * Any failure, including the IOException for a missing host or path, is rethrown unchecked
     * with its original type, so callers must catch it without a throws clause to warn them.
     */
    @Override
    public final Object m(InnerEvent request) {
        try {
            InnerEvent event = (RequestEvent) request;
            String host = event.tag;
            String url = event.getDescription();
            // Stays null unless both the host and the path are non-empty. That null is what
            // triggers the IOException below.
            HttpRequest httpRequest = null;
            // 设置主机
            if (AppUtils.isEmpty(host)) {
                host = getDomain();
            }
            if (AppUtils.isEmpty(host)) {
                com.google.common.primitives.a_2.t(url, " HttpRequest Url domain is empty");
            } else {
                // 设置请求地址
                String path = event.getDescription();
                if (AppUtils.isEmpty(path)) {
                    LogUtil.logInfo("HttpRequest Url path is empty");
                } else {
                    // 拼接完整请求地址
                    event.tag = host;
                    httpRequest = new HttpRequest(HttpMethod.POST, com.google.common.primitives.a_2.u(host, path));
                    httpRequest.active = event.active;
                }
            }
            if (httpRequest == null) {
                throw new IOException("HttpRequest url error");
            }
            ConfigManager configManager = ConfigManager.getInstance();
            // Uses the ConfigManager's ProcessHelper when one is set. Otherwise it creates one
            // from the manager's context for this call without storing it, and that helper
            // supplies the package name, app id and certificate fingerprint headers.
            ProcessHelper helper = (ConfigManager.getInstance().processHelper != null) ? ConfigManager.getInstance().processHelper :
                    ProcessHelper.create(configManager.context);
            // 设置请求头  X-Request-ID   UUID.randomUUID()
            httpRequest.addHeader("X-Request-ID", String.valueOf(UUID.randomUUID()));
            // 设置请求头  X-Package-Name
            httpRequest.addHeader("X-Package-Name", helper.packageName);
            // 设置请求头  X-Country-Code
            httpRequest.addHeader("X-Country-Code", new CountryCodeResolver(configManager.context).countryCode);
            // 设置请求头  HMS-APPLICATION-ID
            httpRequest.addHeader("HMS-APPLICATION-ID", helper.appId);
            // 设置请求头  certFingerprint
            httpRequest.addHeader("certFingerprint", helper.certFingerprint);
            ConfigManager.getInstance();
            // 设置请求头
            synchronized (ConfigManager.LOCK) {
                // The shared headers are read under ConfigManager.LOCK and added after the five
                // fixed headers.
                for (Map.Entry<String, String> header : ConfigManager.getHeaders().entrySet()) {
                    httpRequest.addHeader(header.getKey(), header.getValue());
                }
            }
            // The event's own fields, less those marked @JsonField(serialize = false), are the body.
            httpRequest.body = new Utf8Text(new GsonBuilder().addSerializationExclusionStrategy(JsonField.SKIP)
                    .create().toJson(event));
            return httpRequest;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw here only marks this branch as ending.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null when GsonHelper yields no RequestConfig2 or when buildResponse() gives null.
     * Otherwise it copies only timeout and content onto the buildResponse() object, which must be
     * a RequestConfig2 or the cast throws. For a reply of {"timeout":0,"content":"ok"}, the result
     * reports success, code "0" and message "ok".
     */
    @Override
    public final RequestConfig2 p(String str) {
        RequestConfig2 c = GsonHelper.fromJson(str, RequestConfig2.class);
        RequestConfig2 c2;
        if (c == null) {
            c2 = null;
        } else {
            c2 = (RequestConfig2) buildResponse();
            if (c2 != null) {
                c2.timeout = c.timeout;
                c2.content = c.content;
            }
        }
        return c2;
    }

    @Override
    public final void j(InnerEvent event, InnerResponse response) {
        // No post-processing of the response.
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original Throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
