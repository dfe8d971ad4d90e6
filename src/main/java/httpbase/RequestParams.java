package httpbase;

import java.util.HashMap;

import app.event.RequestEvent;
import app.network.HttpRequest;

/** One audio kit request: its gateway path, an optional domain, extras and whether it is signed. */
public abstract class RequestParams extends RequestEvent implements HttpRequest {
    public String url;
    public HashMap<String, Object> extra;
    public boolean signed;

    public RequestParams(String path) {
        super(path);
    }

    public String getPath() {
        return description;
    }
}
