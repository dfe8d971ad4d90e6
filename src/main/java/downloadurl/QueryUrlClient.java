package downloadurl;

import app.materials2.MaterialServer;
import app.net.event.ResultListener;

/** Sends download-address queries. */
public final class QueryUrlClient {
    public final ResultListener listener;

    public QueryUrlClient(ResultListener listener) {
        this.listener = listener;
    }

    public void send(QueryUrlRequest request) {
        MaterialServer.post("/v1/videoeditor/download/material/detail", new Body(request.contentId), request,
                QueryUrlResponse.class, listener);
    }

    static final class Body {
        final String contentId;

        Body(String contentId) {
            this.contentId = contentId;
        }
    }
}
