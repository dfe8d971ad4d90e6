/*
 * Request event that carries a content id, a dot type and a target id, with the endpoint path
 * fixed in the constructor; toString prints all three fields.
 */
package analytics;

import app.event.RequestEvent;

public final class CutContentDotEvent extends RequestEvent {
    public String contentId;
    public int dotType;
    public String targetId;

    public CutContentDotEvent() {
        super("/v1/videoeditor/download/cutContentDotInfo");
    }

    @Override
    public final String toString() {
        return "HianalyticsEvent{contentId='" + this.contentId + '\'' + ", dotType=" + this.dotType
                + ", targetId='" + this.targetId + '\'' + '}';
    }
}
