package logs;

/** The log level the export and decoder tasks read. */
public final class LogTags {
    public static int level = 3;

    private LogTags() {
    }
}
