package network.request;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import ai.model.download.QueryParams;
import app.edit.EventTracker;
import app.edit.NameValuePair;
import app.edit.RequestConfig2;

/**
 * One HTTP request of the kits: method, address, headers, query and form parameters and body.
 */
public final class HttpRequest {
    private static final AtomicLong IDS = new AtomicLong();

    public final HttpMethod method;
    public String url;
    public final ArrayList<NameValuePair> headers = new ArrayList<>();
    public final QueryParams queryParams = new QueryParams("UTF-8");
    public final QueryParams formParams = new QueryParams("UTF-8");
    public final RequestConfig2 config = new RequestConfig2();
    public final CharsetName charset = new CharsetName("UTF-8");
    public final Identity identity = new Identity(IDS.incrementAndGet());
    /** The body text (its toString()), or null. */
    public Object body;
    /** False once the request may no longer be sent. */
    public boolean active = true;
    public EventTracker context;
    public String tag = "HttpRequest";

    public HttpRequest(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.add(new NameValuePair(name, value));
    }

    public static final class CharsetName {
        public final String name;

        public CharsetName(String name) {
            this.name = name;
        }
    }

    public static final class Identity {
        private final long id;

        public Identity(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
