package analytics;

/** One material use: which column and content, the result and when it started and ended. */
public final class MaterialEvent {
    public long startTime;
    public long endTime;
    public String columnId;
    public int type;
    public String contentId;
    public String extra;
    public String resultCode;
    public String module;
    public String category;
}
