package materiallist;

import app.net.event.InnerEvent;

/** One page of a column's materials. */
public final class MaterialsRequest extends InnerEvent {
    public String columnId;
    public int requestType;
    public int offset;
    public int count;

    @Override
    public String toString() {
        // The text keys the page's cache time, so it leaves out requestType (1001 or 1003).
        return "QueryContentEvent{columnId='" + columnId + "', offset=" + offset + ", count=" + count + '}';
    }
}
