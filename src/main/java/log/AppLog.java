package log;

/** The app logger under another import name; everything is in LogUtil. */
public final class AppLog extends app.log.LogUtil {
    private AppLog() {
    }
}
