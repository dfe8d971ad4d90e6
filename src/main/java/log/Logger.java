package log;

/** The app logger under another import name; everything is in LogUtil. */
public final class Logger extends app.log.LogUtil {
    private Logger() {
    }
}
