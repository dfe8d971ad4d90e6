package logging;

import app.log.LogUtil;

/** The app logger under the name the recorder's player uses; everything else is in LogUtil. */
public final class LogHelper extends app.log.LogUtil {
    private LogHelper() {
    }

    public static String prefix(String text) {
        return text;
    }

    public static void logError(Throwable e, String message) {
        logError(message + e.getMessage(), e);
    }
}
