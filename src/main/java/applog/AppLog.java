package applog;

/** One log line waiting to be kept: level, tag and message. */
public final class AppLog {
    public final int level;
    public final String tag;
    public final String message;

    public AppLog(int level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
