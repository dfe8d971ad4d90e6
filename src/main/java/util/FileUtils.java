package util;

import app.log.LogUtil;

/** Editor usage reports. There is no analytics server here, so a report is only logged. */
public final class FileUtils {

    private FileUtils() {
    }

    public static void reportEvent(String area, String action, String value, String extra) {
        LogUtil.logInfo("report " + area + "/" + action + " value=" + value + " extra=" + extra);
    }
}
