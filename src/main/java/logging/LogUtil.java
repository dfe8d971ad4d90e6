package logging;

/** The app logger under another import name; everything is in LogUtil. */
public final class LogUtil extends app.log.LogUtil {
    private LogUtil() {
    }
}
