package column;

import app.net.event.InnerEvent;

/** The column-list query: the father column whose child columns are asked for. */
public final class AiRequest extends InnerEvent {
    public String columnId;
    public int requestType;
    /** Callers that ask by a list of ids: the first one is the column asked for. */
    public java.util.List<String> columnIds;

    public String id() {
        return columnId != null || columnIds == null || columnIds.isEmpty() ? columnId : columnIds.get(0);
    }

    @Override
    public String toString() {
        // The text keys the list's cache time, so it leaves out requestType (1001 or 1003).
        return "QueryColumnEvent{columnId='" + id() + "'}";
    }
}
