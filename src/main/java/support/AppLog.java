package support;

/** The app logger under the name most editor files import; everything is in LogUtil. */
public final class AppLog extends app.log.LogUtil {
    private AppLog() {
    }
}
