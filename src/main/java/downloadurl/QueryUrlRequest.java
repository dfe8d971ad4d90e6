package downloadurl;

import app.net.event.InnerEvent;

/** Asks for the download address of one material. */
public final class QueryUrlRequest extends InnerEvent {
    public String contentId;
    public String token;
    public int requestType;

    @Override
    public String toString() {
        return "QueryDownloadUrlEvent{contentId='" + contentId + "', requestType=" + requestType + '}';
    }
}
