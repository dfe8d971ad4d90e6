package stats;

/** One export's record: times, the output's format and its result code. */
public final class ExportInfo {
    public long startTime;
    public long endTime;
    public String fileInfo;
    public String resultCode;
}
