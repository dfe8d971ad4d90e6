package app.edit;

/**
 * Plain mutable holder; nothing here bounds retryCount against maxRetries.
 */
public final class ReportRecord {

    public String key;

    public String value;

    public long timestamp;

    public int retryCount;

    public int maxRetries;

    /** The file being written (a downsampled copy, ".temp" until done). */
    public String outputPath;

    public ReportRecord() {
    }
}
