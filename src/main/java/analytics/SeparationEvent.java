package analytics;

/** What one cloud separation run reports: when it was made, ran and ended, the audio's duration and the source. */
public final class SeparationEvent {
    public long createTime;
    public int type;
    public long startTime;
    public long endTime;
    public String duration;
    public String source;
}
